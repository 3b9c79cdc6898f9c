/*
 * Underlined text view whose height is forced from its measured width using a fixed ratio.
 */
package pl.norravia.android.views.images

import android.content.Context
import android.util.AttributeSet

class RatioTextView : UnderlinedTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    companion object {
        // Divisor applied to the measured width to get the height.
        const val IMAGE_VIEW_RATIO = 1.3333334f
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val measuredWidth = measuredWidth
        // The height is the width divided by the ratio and truncated toward zero. It replaces
        // whatever height super measured, so heightMeasureSpec has no effect on the final size.
        val measuredHeight = (measuredWidth / IMAGE_VIEW_RATIO).toInt()
        setMeasuredDimension(measuredWidth, measuredHeight)
    }
}
