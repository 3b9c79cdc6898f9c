/*
 * Makes an AutoCompleteTextView open its suggestion dropdown whenever a tap on it is released.
 */
package com.norravia.ui.extensions

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.widget.AutoCompleteTextView

@SuppressLint("ClickableViewAccessibility")
fun AutoCompleteTextView.enableDropdownOnTap() {
    setOnTouchListener { _, motionEvent ->
        if (motionEvent?.action == MotionEvent.ACTION_UP) {
            showDropDown()
        }
        // Returning false leaves the touch unconsumed, so focus, cursor placement and the view's
        // own click handling still run after the dropdown opens.
        false
    }
}
