package pl.norravia.android.views.pager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

open class FixedViewPager : ViewPager {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // While a fake drag runs, this pager never intercepts, so children keep the touch stream.
        return if (isFakeDragging) false else super.onInterceptTouchEvent(ev)
    }
}
