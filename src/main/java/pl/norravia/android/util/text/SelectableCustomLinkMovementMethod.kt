package pl.norravia.android.util.text

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView

/**
 * Link movement for text that stays selectable: a tap on a link runs the link's own click, other
 * touches go to the usual selection handling without the link highlight being kept.
 */
class SelectableCustomLinkMovementMethod private constructor() : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            widget.clickableSpanAt(buffer, event)?.let { span ->
                span.onClick(widget)
                Selection.removeSelection(buffer)
                return true
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }

    companion object {
        private val sharedInstance by lazy { SelectableCustomLinkMovementMethod() }

        @JvmStatic
        fun getInstance(): SelectableCustomLinkMovementMethod = sharedInstance
    }
}
