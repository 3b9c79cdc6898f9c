package com.norravia.listing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * In the grid view type, each row gets a gap of [GAP_DP] around it, as the grid's ad cards have, but
 * for a [Paddable] row that declines it; the other view types lay their rows out unpadded.
 */
class GridPaddingItemDecoration(private val viewType: () -> ListItemType) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val holder = parent.getChildViewHolder(view)
        if (viewType() != ListItemType.Grid || (holder is Paddable && !holder.shouldAddPadding())) return
        val gap = (GAP_DP * view.resources.displayMetrics.density).toInt()
        outRect.set(gap, gap, gap, gap)
    }

    private companion object {
        const val GAP_DP = 4
    }
}
