package pl.norravia.android.views.pager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

class FixedParentViewPager : ViewPager {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    // A nested pager keeps the gesture unless it is already at the edge in the swipe direction
    override fun canScroll(v: View, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean {
        return if (v !== this && v is ViewPager) {
            val currentItem = v.currentItem
            val adapter = v.adapter
            // The child yields when it is on its last item with dx < 0, or on its first item with
            // dx > 0.
            adapter == null || !(currentItem == adapter.count - 1 && dx < 0) && (currentItem != 0 || dx <= 0)
        } else {
            super.canScroll(v, checkV, dx, x, y)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            // While a fake drag runs, interception is skipped. Argument errors from the parent pager
            // become false.
            if (!isFakeDragging) super.onInterceptTouchEvent(ev) else false
        } catch (e: IllegalArgumentException) {
            false
        }
    }
}
