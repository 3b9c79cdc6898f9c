package com.norravia.ui.view

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Runs [action] when at least [delay] ms passed since [lastTime] and returns the time to keep as
 * the last accepted click; a click inside the delay is dropped and [lastTime] is kept.
 */
internal fun isElapsedTime(lastTime: Long, delay: Int, action: (() -> Unit)?): Long {
    val now = SystemClock.elapsedRealtime()
    if (now - lastTime < delay) return lastTime
    action?.invoke()
    return now
}

internal fun hideKeyboard(view: View) {
    (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(view.windowToken, 0)
}

internal fun showKeyboard(view: View) {
    (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.showSoftInput(view.findFocus() ?: view, InputMethodManager.SHOW_IMPLICIT)
}
