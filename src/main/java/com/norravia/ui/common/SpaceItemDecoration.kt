package com.norravia.ui.common

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gap after every item but the last: [dimenResSpace] at the end of items in a horizontal list,
 * [spaceVertical] below items in a vertical one (the same gap unless given).
 */
class SpaceItemDecoration(
    private val dimenResSpace: Int = 0,
    private val spaceVertical: Int = dimenResSpace,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || position == state.itemCount - 1) return
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        when {
            !horizontal -> outRect.bottom = spaceVertical
            parent.layoutDirection == View.LAYOUT_DIRECTION_RTL -> outRect.left = dimenResSpace
            else -> outRect.right = dimenResSpace
        }
    }
}
