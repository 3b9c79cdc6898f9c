/*
 * FrameLayout that implements Checkable by delegating the check state to a CheckedTextView child
 * found after inflation. Until one is found, setChecked and toggle do nothing and isChecked
 * reports false.
 */
package pl.norravia.android.views.layouts

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import android.widget.CheckedTextView
import android.widget.FrameLayout

class CheckableFrameLayout : FrameLayout, Checkable {

    private var checkedTextView: CheckedTextView? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun isChecked() = checkedTextView?.isChecked == true

    override fun onFinishInflate() {
        super.onFinishInflate()
        val childCount = childCount
        // Only direct children are scanned, and only once inflation finishes. If there are several
        // CheckedTextView children, the last one wins.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is CheckedTextView) {
                checkedTextView = child
            }
        }
    }

    override fun setChecked(checked: Boolean) {
        checkedTextView?.isChecked = checked
    }

    override fun toggle() {
        checkedTextView?.toggle()
    }
}
