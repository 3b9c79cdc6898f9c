/*
 * Draws a one-colour line across the full width between consecutive RecyclerView items.
 * getItemOffsets reserves dividerHeight of space above every item except adapter position 0, and
 * onDraw fills that reserved strip for each attached child.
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

class LineDividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    @Px
    private val dividerHeight = context.resources.getDimensionPixelSize(R.dimen.olx_grid_1)
    @ColorInt
    private val dividerColor = ContextCompat.getColor(context, R.color.olx_grey3)

    companion object {
        @JvmStatic
        fun create(context: Context): LineDividerItemDecoration {
            return LineDividerItemDecoration(context)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect[0, calculateHeightAbove(parent, view), 0] = 0
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (child in parent) {
            val heightAbove = calculateHeightAbove(parent, child)
            if (heightAbove != 0) {
                // Saving and restoring keeps the clip from affecting later drawing; drawColor
                // fills only the clipped strip.
                val saveCount = c.save()
                try {
                    // Adding translationY keeps the strip attached to an item that is animating:
                    // top 200, translationY -10 and height 2 give a strip from 188 to 190.
                    val top = child.top - heightAbove + child.translationY
                    c.clipRect(0f, top, parent.width.toFloat(), top + heightAbove)
                    c.drawColor(dividerColor)
                } finally {
                    c.restoreToCount(saveCount)
                }
            }
        }
    }

    private fun calculateHeightAbove(parent: RecyclerView, child: View): Int {
        val itemPosition = parent.getChildAdapterPosition(child)
        // A child with no adapter position, such as one being removed, also gets a divider,
        // because its position is not 0.
        return if (itemPosition == 0) 0 else dividerHeight
    }
}
