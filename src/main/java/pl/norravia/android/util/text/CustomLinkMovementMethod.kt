package pl.norravia.android.util.text

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * Link movement that hands the URL of a tapped link to [listener] instead of opening it; with no
 * listener, links behave as usual.
 */
open class CustomLinkMovementMethod : LinkMovementMethod() {

    var listener: ((String) -> Unit)? = null

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val span = widget.clickableSpanAt(buffer, event)
            val onLink = listener
            if (span is URLSpan && onLink != null) {
                onLink(span.url)
                return true
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }

    companion object {
        /**
         * A new instance each time, so listeners of different views do not replace each other.
         */
        val instance: CustomLinkMovementMethod
            get() = CustomLinkMovementMethod()
    }
}

/**
 * The clickable span under the touch point, if any.
 */
internal fun TextView.clickableSpanAt(buffer: Spannable, event: MotionEvent): ClickableSpan? {
    val x = event.x.toInt() - totalPaddingLeft + scrollX
    val y = event.y.toInt() - totalPaddingTop + scrollY
    val textLayout = layout ?: return null
    val line = textLayout.getLineForVertical(y)
    val offset = textLayout.getOffsetForHorizontal(line, x.toFloat())
    return buffer.getSpans(offset, offset, ClickableSpan::class.java).firstOrNull()
}
