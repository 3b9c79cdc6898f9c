package com.norravia.ui.widget

import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.TextViewCompat
import com.norravia.ui.R

/**
 * Side of the anchor that a tooltialog opens on; Start and End follow the layout direction.
 */
enum class TooltialogPosition {
    Top,
    Bottom,
    Start,
    End,
}

/**
 * Side of the anchor on screen. The arrow sits on the opposite edge of the tooltialog and points
 * at the anchor; the arrow drawable points up, so arrowAngle turns it.
 */
internal enum class PositionAbsolute(val arrowGravity: Int, val arrowAngle: Int) {
    Top(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 180),
    Bottom(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0),
    Left(Gravity.RIGHT or Gravity.CENTER_VERTICAL, 90),
    Right(Gravity.LEFT or Gravity.CENTER_VERTICAL, 270),
}

internal fun TooltialogPosition.toAbsolute(rtl: Boolean): PositionAbsolute = when (this) {
    TooltialogPosition.Top -> PositionAbsolute.Top
    TooltialogPosition.Bottom -> PositionAbsolute.Bottom
    TooltialogPosition.Start -> if (rtl) PositionAbsolute.Right else PositionAbsolute.Left
    TooltialogPosition.End -> if (rtl) PositionAbsolute.Left else PositionAbsolute.Right
}

/**
 * Shows [text] in a popup with an arrow pointing at this view. Without a [position] it opens below
 * the view, or above when the view sits in the lower half of the screen. [backgroundColor] 0 keeps
 * the default colour. The buttons show only with a label; each one dismisses the popup after its
 * callback. [onDismiss] runs however the popup closes.
 */
fun View.showTooltialog(
    text: CharSequence,
    position: TooltialogPosition? = null,
    @ColorRes backgroundColor: Int = 0,
    yOffset: Int = 0,
    dismissOnClick: Boolean = true,
    dismissOnClickOutside: Boolean = true,
    showOverlay: Boolean = false,
    primaryButtonText: String? = null,
    secondaryButtonText: String? = null,
    primaryButtonClicked: (() -> Unit)? = null,
    secondaryButtonClicked: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
): PopupWindow {
    val anchor = this
    val location = IntArray(2).also { getLocationOnScreen(it) }
    val absolute = (position ?: if (location[1] > resources.displayMetrics.heightPixels / 2) {
        TooltialogPosition.Top
    } else {
        TooltialogPosition.Bottom
    }).toAbsolute(layoutDirection == View.LAYOUT_DIRECTION_RTL)

    val background = TooltialogBackground(context, absolute)
    if (backgroundColor != 0) {
        DrawableCompat.setTint(background, ContextCompat.getColor(context, backgroundColor))
    }
    val padding = resources.getDimensionPixelSize(R.dimen.olx_grid_16)
    val arrowSize = background.arrow.intrinsicHeight
    val popup = PopupWindow(context)
    val content = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        this.background = background
        // The arrow side gets the arrow's room on top of the padding, so text never covers it.
        setPadding(
            padding + if (absolute == PositionAbsolute.Right) arrowSize else 0,
            padding + if (absolute == PositionAbsolute.Bottom) arrowSize else 0,
            padding + if (absolute == PositionAbsolute.Left) arrowSize else 0,
            padding + if (absolute == PositionAbsolute.Top) arrowSize else 0,
        )
        addView(TextView(context).apply {
            TextViewCompat.setTextAppearance(this, R.style.TextAppearance_Olx_ParagraphP4)
            this.text = text
        })
        listOf(primaryButtonText to primaryButtonClicked, secondaryButtonText to secondaryButtonClicked)
            .forEach { (label, clicked) ->
                if (label != null) {
                    addView(Button(context).apply {
                        this.text = label
                        setOnClickListener {
                            clicked?.invoke()
                            popup.dismiss()
                        }
                    })
                }
            }
        if (dismissOnClick) setOnClickListener { popup.dismiss() }
    }
    popup.contentView = content
    popup.width = ViewGroup.LayoutParams.WRAP_CONTENT
    popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
    popup.setBackgroundDrawable(null)
    popup.isOutsideTouchable = dismissOnClickOutside
    popup.isFocusable = dismissOnClickOutside
    popup.setOnDismissListener { onDismiss?.invoke() }

    val maxWidth = resources.displayMetrics.widthPixels - 2 * padding
    content.measure(
        View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
    )
    val popupWidth = content.measuredWidth
    val popupHeight = content.measuredHeight
    // Offsets are relative to the anchor's bottom-left corner, as showAsDropDown takes them.
    val (x, y) = when (absolute) {
        PositionAbsolute.Bottom -> (anchor.width - popupWidth) / 2 to 0
        PositionAbsolute.Top -> (anchor.width - popupWidth) / 2 to -(anchor.height + popupHeight)
        PositionAbsolute.Left -> -popupWidth to -(anchor.height + popupHeight) / 2
        PositionAbsolute.Right -> anchor.width to -(anchor.height + popupHeight) / 2
    }
    // The arrow keeps pointing at the anchor's centre when the popup is pushed inside the screen.
    val screenX = (location[0] + x).coerceIn(0, (resources.displayMetrics.widthPixels - popupWidth).coerceAtLeast(0))
    background.arrowOffset = when (absolute) {
        PositionAbsolute.Top, PositionAbsolute.Bottom -> location[0] + x - screenX
        PositionAbsolute.Left, PositionAbsolute.Right -> 0
    }
    if (showOverlay) {
        val root = rootView as? ViewGroup
        val dimmer = ScreenDimmer(context).apply {
            coordinatesOfClipping(Rect().also { anchor.getGlobalVisibleRect(it) })
        }
        root?.addView(dimmer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        popup.setOnDismissListener {
            root?.removeView(dimmer)
            onDismiss?.invoke()
        }
    }
    popup.showAsDropDown(anchor, x - (location[0] + x - screenX), y + yOffset, Gravity.NO_GRAVITY)
    return popup
}

/**
 * Shows the tooltialog like [showTooltialog] and returns its popup, for callers that keep it to
 * dismiss it later.
 */
fun View.createTooltialog(
    text: CharSequence,
    position: TooltialogPosition? = null,
    dismissOnClick: Boolean = true,
): PopupWindow = showTooltialog(text, position, dismissOnClick = dismissOnClick)
