/*
 * Builds and binds the full-width tile that labels a refined filter search and lets the user
 * revert it. populateViewHolder asks the tile item for its text, and a tap on revert passes the
 * item's tile type and original parameters back to the listener.
 */
package com.norravia.listing.tile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.norravia.listing.common.R
import com.norravia.listing.recycler.ViewHolderFactory

class FilterRefinementsTileView(
    val listener: FilterRefinementsTile.FilterRefinementsListener
) :
    ViewHolderFactory<FilterRefinementsTileViewHolder, FilterRefinementsTile> {

    override fun getViewHolder(viewGroup: ViewGroup): FilterRefinementsTileViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_filter_refinements_tile, viewGroup, false)
        return FilterRefinementsTileViewHolder(view)
    }

    override fun populateViewHolder(
        viewHolder: FilterRefinementsTileViewHolder,
        position: Int,
        item: FilterRefinementsTile
    ) {
        viewHolder.label.text = item.getLabel(viewHolder.label.context)
        viewHolder.revert.setOnClickListener {
            // The item is captured in the closure, so each rebind replaces the click listener with
            // one for the newly bound tile.
            listener.onDisableFilterRefinements(item.tileType, item.originalParameters)
        }
        val params = viewHolder.itemView.layoutParams
        // Makes the tile take the whole row under a staggered grid.
        if (params is StaggeredGridLayoutManager.LayoutParams) {
            params.isFullSpan = true
        }
    }
}
