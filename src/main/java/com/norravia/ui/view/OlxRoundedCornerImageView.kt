package com.norravia.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.norravia.ui.R

internal class OlxRoundedCornerImageView(
    context: Context,
    attrs: AttributeSet? = null
) :
    AppCompatImageView(context, attrs) {

    private val path = Path()
    /**
     * The rect is lazy, and it is set to the current width and height on every draw, so it follows
     * the view if it is later resized.
     */
    private val rect: RectF by lazy {
        RectF(0f, 0f, width.toFloat(), height.toFloat())
    }
    private val radius: Float

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.OlxRoundedCornerImageView,
            0,
            0
        )
        // With no cornerRadius attribute the radius is zero, which gives square corners.
        radius =
            typedArray.getDimensionPixelSize(R.styleable.OlxRoundedCornerImageView_cornerRadius, 0)
                .toFloat()
        typedArray.recycle()
    }

    /**
     * The clip is set before super.draw, so the image and background are both drawn inside the
     * rounded shape.
     */
    override fun draw(canvas: Canvas) {
        path.reset()
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        path.addRoundRect(rect, radius, radius, Path.Direction.CW)
        canvas.clipPath(path)
        super.draw(canvas)
    }
}
