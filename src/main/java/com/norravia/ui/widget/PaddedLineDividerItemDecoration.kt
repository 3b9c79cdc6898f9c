/*
 * Draws a dividing line above every item but the first, inset by paddingHorizontal from both
 * sides. getItemOffsets makes room above each item whose adapter position is not 0, and onDraw
 * paints that room in dividerColor for each attached child.
 */
package com.norravia.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.core.content.ContextCompat
import androidx.core.view.iterator
import androidx.recyclerview.widget.RecyclerView
import com.norravia.ui.R

class PaddedLineDividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    @Px
    private val paddingHorizontal = context.resources.getDimensionPixelSize(R.dimen.olx_grid_16)
    @Px
    private val dividerHeight = context.resources.getDimensionPixelSize(R.dimen.olx_grid_1)
    @ColorInt
    private val dividerColor = ContextCompat.getColor(context, R.color.olx_grey3)

    companion object {
        @JvmStatic
        fun create(context: Context): PaddedLineDividerItemDecoration {
            return PaddedLineDividerItemDecoration(context)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect[0, calculateHeightAbove(parent, view), 0] = 0
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (child in parent) {
            val heightAbove = calculateHeightAbove(parent, child)
            if (heightAbove != 0) {
                // Restoring the saved count undoes the clip even if drawing throws, so later
                // decorations draw unclipped.
                val saveCount = c.save()
                try {
                    // translationY moves the strip with its item during animations.
                    val top = child.top - heightAbove + child.translationY
                    // The clip runs from the left inset to the width minus the inset: 32 to 1048
                    // on a list 1080 pixels wide with a 32-pixel inset.
                    c.clipRect(paddingHorizontal.toFloat(), top, (parent.width - paddingHorizontal).toFloat(), top + heightAbove)
                    c.drawColor(dividerColor)
                } finally {
                    c.restoreToCount(saveCount)
                }
            }
        }
    }

    private fun calculateHeightAbove(parent: RecyclerView, child: View): Int {
        val itemPosition = parent.getChildAdapterPosition(child)
        return if (itemPosition == 0) 0 else dividerHeight
    }
}
