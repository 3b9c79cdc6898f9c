/*
 * Draws a tooltip-style background from two layers, an inset rectangle and a rotated arrow, both
 * chosen by a PositionAbsolute. layers() builds them once at construction, and onBoundsChange then
 * places the arrow layer on every bounds change, using the position's gravity plus arrowOffset.
 */
package com.norravia.ui.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.norravia.ui.R

/**
 * Tooltialog background with arrow based on the position
 */
internal class TooltialogBackground(context: Context, absolutePosition: PositionAbsolute) :
    LayerDrawable(layers(context, absolutePosition)) {

    /**
     * Shift in pixels along the arrow's edge. It is read only in onBoundsChange, so a new value
     * takes effect at the next bounds change.
     */
    var arrowOffset = 0

    val absolutePosition = absolutePosition

    // Layer 1 is the rotated arrow, see layers()
    val arrow: Drawable = getDrawable(1)

    override fun onBoundsChange(bounds: Rect) {
        // Runs first so LayerDrawable lays out both layers, and the arrow bounds set below then
        // replace the ones it assigned.
        super.onBoundsChange(bounds)

        arrow.run {
            val rect = Rect()
            Gravity.apply(
                absolutePosition.arrowGravity,
                this@TooltialogBackground.arrow.intrinsicWidth,
                this@TooltialogBackground.arrow.intrinsicHeight,
                bounds,
                rect
            )

            // Top and Bottom slide the arrow horizontally, Left and Right vertically; for example,
            // arrowOffset 30 with Top moves it 30 px right.
            val (offsetX, offsetY) = when (absolutePosition) {
                PositionAbsolute.Top, PositionAbsolute.Bottom -> Pair(arrowOffset, 0)
                PositionAbsolute.Left, PositionAbsolute.Right -> Pair(0, arrowOffset)
            }

            rect.offset(offsetX, offsetY)

            this.bounds = rect
        }
    }

    private companion object {

        /**
         * Builds the rectangle layer, inset by the arrow height on the arrow's side, and the rotated arrow layer
         */
        fun layers(context: Context, absolutePosition: PositionAbsolute): Array<Drawable> {
            val arrowDrawable = ContextCompat.getDrawable(context, R.drawable.olx_tooltialog_arrow)
                ?: throw Resources.NotFoundException("Drawable R.drawable.olx_tooltialog_arrow")
            val rotatedArrow = RotateAngleDrawable(arrowDrawable, absolutePosition.arrowAngle)
            // The height of the unrotated arrow is the inset used for every position.
            val offset = arrowDrawable.intrinsicHeight

            val rectangle = ContextCompat.getDrawable(context, R.drawable.olx_tooltialog_rectangle)
                ?: throw Resources.NotFoundException("Drawable R.drawable.olx_tooltialog_rectangle")
            val wrappedRectangle = DrawableCompat.wrap(rectangle)

            // Insets are (left, top, right, bottom): Top reserves space at the bottom edge, Right
            // at the left edge, and so on, leaving room for the arrow layer.
            val rect = when (absolutePosition) {
                PositionAbsolute.Top -> Rect(0, 0, 0, offset)
                PositionAbsolute.Right -> Rect(offset, 0, 0, 0)
                PositionAbsolute.Bottom -> Rect(0, offset, 0, 0)
                PositionAbsolute.Left -> Rect(0, 0, offset, 0)
            }

            // This order fixes the indices: 0 is the rectangle and 1 is the arrow read by the
            // arrow property.
            return arrayOf(
                InsetDrawable(
                    wrappedRectangle,
                    rect.left,
                    rect.top,
                    rect.right,
                    rect.bottom
                ),
                rotatedArrow
            )
        }
    }
}
