/*
 * Android helpers for reading intent extras, starting an activity of a reified type with an
 * optional setup block and options bundle, and posting work to the main thread after a delay.
 */
package com.norravia.delivery.pl.impl.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

/**
 * Both a missing extras bundle and a missing key yield null before the cast to T.
 */
internal inline fun <reified T> Activity.getExtra(extra: String): T =
    intent.extras?.get(extra) as T

internal inline fun <reified T> Context.launchActivity(
    options: Bundle? = null,
    noinline init: Intent.() -> Unit = {},
) {
    val intent = Intent(this, T::class.java)
    // init runs before startActivity, so any extras or flags it sets travel with the launched
    // intent.
    intent.init()
    startActivity(intent, options)
}

internal inline fun <reified T> Activity.launchActivity(
    options: Bundle? = null,
    noinline init: Intent.() -> Unit = {},
) {
    val intent = Intent(this, T::class.java)
    intent.init()
    startActivity(intent, options)
}

internal inline fun <reified T> newIntent(context: Context): Intent =
    Intent(context, T::class.java)

/**
 * Each call makes a new main-looper Handler, and it returns postDelayed's Boolean.
 */
internal fun runDelayedOnUiThread(delayMillis: Long, action: () -> Unit) =
    Handler(Looper.getMainLooper()).postDelayed({ action() }, delayMillis)
