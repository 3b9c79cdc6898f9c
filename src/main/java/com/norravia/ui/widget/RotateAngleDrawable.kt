/*
 * Wraps a drawable and draws it turned by a right angle. onBoundsChange places the wrapped
 * drawable at the origin, swapping its width and height for 90 and 270. draw then moves and
 * rotates the canvas so that the wrapped drawable lands inside this drawable's bounds, and the
 * size getters swap width and height to match.
 */
package com.norravia.ui.widget

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import androidx.core.graphics.withSave

internal class RotateAngleDrawable(private val wrappedDrawable: Drawable, private val angle: Int) : LayerDrawable(arrayOf(wrappedDrawable)) {

    init {
        // Any other angle throws IllegalArgumentException at construction.
        require(angle in listOf(0, 90, 180, 270)) { "angle must be one of ${listOf(0, 90, 180, 270)}" }
    }

    override fun draw(canvas: Canvas) {
        canvas.withSave {
            translate(bounds.left.toFloat(), bounds.top.toFloat())
            when (angle) {
                90 -> {
                    // For 90, a point (x, y) maps to (width - y, x). Bounds of 100 by 40 hold a 40
                    // by 100 wrapped drawable, which then covers x 0 to 100 and y 0 to 40.
                    translate(bounds.width().toFloat(), 0f)
                    rotate(90f)
                }
                180 -> scale(1f, -1f, bounds.width() / 2f, bounds.height() / 2f)
                270 -> {
                    translate(0f, bounds.height().toFloat())
                    rotate(-90f)
                }
            }
            wrappedDrawable.draw(this)
        }
    }

    override fun getIntrinsicHeight(): Int {
        return when (angle) {
            90, 270 -> super.getIntrinsicWidth()
            else -> super.getIntrinsicHeight()
        }
    }

    override fun getIntrinsicWidth(): Int {
        return when (angle) {
            90, 270 -> super.getIntrinsicHeight()
            else -> super.getIntrinsicWidth()
        }
    }

    override fun getMinimumHeight(): Int {
        return when (angle) {
            90, 270 -> super.getMinimumWidth()
            else -> super.getMinimumHeight()
        }
    }

    override fun getMinimumWidth(): Int {
        return when (angle) {
            90, 270 -> super.getMinimumHeight()
            else -> super.getMinimumWidth()
        }
    }

    public override fun onBoundsChange(bounds: Rect) {
        when (angle) {
            0, 180 -> wrappedDrawable.setBounds(0, 0, bounds.width(), bounds.height())
            90, 270 -> wrappedDrawable.setBounds(0, 0, bounds.height(), bounds.width())
            else -> error("Unhandled angle: $angle")
        }
    }
}
