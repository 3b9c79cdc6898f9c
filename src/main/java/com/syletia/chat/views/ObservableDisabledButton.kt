/*
 * Button that reports touches made while it is disabled to an optional listener, then passes the
 * event on to normal button handling.
 */
package com.syletia.chat.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatButton

/**
 * Button that allows observing user clicks even if the button is disabled.
 */
class ObservableDisabledButton(context: Context, attrs: AttributeSet) : AppCompatButton(context, attrs) {

    var onClickWhenDisabledListener: OnClickWhenDisabledListener? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_DOWN notifies, so one press calls the listener once rather than for each
        // move or up event.
        if (event.action == MotionEvent.ACTION_DOWN && !isEnabled) {
            onClickWhenDisabledListener?.onClickWhenDisabled()
        }

        return super.onTouchEvent(event)
    }

    interface OnClickWhenDisabledListener {
        fun onClickWhenDisabled()
    }
}
