/*
 * Reads a named extra from the activity's intent, cast to the caller's type.
 */
package com.norravia.delivery.webview

import android.app.Activity

inline fun <reified T> Activity.getExtra(extra: String): T? =
    intent.extras?.get(extra) as T?
