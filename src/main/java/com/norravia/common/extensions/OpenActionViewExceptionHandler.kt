package com.norravia.common.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Swallows every throwable passed to it, so callers using it never see an error.
 */
private object OpenActionViewExceptionHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // Errors are ignored
    }
}

/**
 * Opens [url] in whatever app handles it (browser, store, dialer). From a non-activity context the
 * new task flag is added; a url that no app can open is ignored through [onError].
 */
fun Context.openActionView(url: String, onError: (Throwable) -> Unit = OpenActionViewExceptionHandler) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    runCatching { startActivity(intent) }.onFailure(onError)
}

fun openActionView(context: Context, url: String) = context.openActionView(url)
