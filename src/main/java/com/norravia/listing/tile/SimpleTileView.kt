/*
 * Creates and binds view holders for SimpleTile rows: inflates the configured layout, shows the
 * item's message and, in a staggered grid, makes the row span every column.
 */
package com.norravia.listing.tile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.norravia.listing.common.R
import com.norravia.listing.recycler.ViewHolderFactory

class SimpleTileView(@LayoutRes private val layoutId: Int = R.layout.simple_tile) :
    ViewHolderFactory<SimpleTileViewHolder, SimpleTile> {

    override fun getViewHolder(viewGroup: ViewGroup): SimpleTileViewHolder {
        // Passing false leaves attaching the view to the RecyclerView.
        val view = LayoutInflater.from(viewGroup.context).inflate(layoutId, viewGroup, false)
        return SimpleTileViewHolder(view)
    }

    override fun populateViewHolder(
        viewHolder: SimpleTileViewHolder,
        position: Int,
        item: SimpleTile
    ) {
        // The safe cast leaves layout params untouched under any other layout manager.
        viewHolder.message.setText(item.message)

        (viewHolder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan =
            true
    }
}
