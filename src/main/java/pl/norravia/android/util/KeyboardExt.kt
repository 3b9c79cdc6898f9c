package pl.norravia.android.util

import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

/** A touch that starts outside the [focused] view takes its focus and closes the keyboard. */
fun hideKeyboardOnTouchOutside(focused: View, event: MotionEvent) {
    if (event.action != MotionEvent.ACTION_DOWN) return
    val bounds = Rect()
    focused.getGlobalVisibleRect(bounds)
    if (!bounds.contains(event.rawX.toInt(), event.rawY.toInt())) {
        focused.clearFocus()
        val keyboard = focused.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        keyboard?.hideSoftInputFromWindow(focused.windowToken, 0)
    }
}
