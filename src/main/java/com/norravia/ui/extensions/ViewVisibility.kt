package com.norravia.ui.extensions

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Runs [action] once, the first time the whole of this view is on screen (checked before each
 * draw, so scrolling it into view counts).
 */
fun View.doOnFullyVisible(action: () -> Unit) {
    val visible = Rect()
    val listener = object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            if (isShown && width > 0 && height > 0 && getGlobalVisibleRect(visible) &&
                visible.width() == width && visible.height() == height
            ) {
                viewTreeObserver.removeOnPreDrawListener(this)
                action()
            }
            return true
        }
    }
    viewTreeObserver.addOnPreDrawListener(listener)
}
