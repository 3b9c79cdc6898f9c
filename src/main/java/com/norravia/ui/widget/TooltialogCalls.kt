package com.norravia.ui.widget

import android.view.View
import android.widget.PopupWindow
import androidx.annotation.ColorRes

/**
 * [View.showTooltialog] for callers that pass the anchor first. [isOutside] is the name some
 * callers give to [dismissOnOutsideClick].
 */
fun showTooltialog(
    view: View,
    text: CharSequence,
    position: TooltialogPosition? = null,
    @ColorRes backgroundColor: Int = 0,
    dismissOnClick: Boolean = true,
    dismissOnOutsideClick: Boolean = true,
    isOutside: Boolean = dismissOnOutsideClick,
): PopupWindow = view.showTooltialog(
    text,
    position,
    backgroundColor,
    dismissOnClick = dismissOnClick,
    dismissOnClickOutside = isOutside,
)
