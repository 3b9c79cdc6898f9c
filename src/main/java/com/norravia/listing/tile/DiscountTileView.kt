/*
 * Builds and binds the full-width discount banner tile in the listing grid. getViewHolder inflates
 * the layout, and populateViewHolder fills in the banner's percentage and message. It also routes
 * the close and button taps to the two optional callbacks given to the constructor.
 */
package com.norravia.listing.tile

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.norravia.listing.ExtendedProfile
import com.norravia.listing.common.R
import com.norravia.listing.recycler.ViewHolderFactory

/**
 * Either callback may be null, and then a tap on that control does nothing.
 */
class DiscountTileView(
    val closeListener: ((ExtendedProfile.DiscountBanner, Int) -> Unit)?,
    val buttonListener: ((ExtendedProfile.DiscountBanner) -> Unit)?
) :
    ViewHolderFactory<DiscountTileViewHolder, DiscountTile> {


    override fun getViewHolder(viewGroup: ViewGroup): DiscountTileViewHolder {
        val itemView = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.tile_with_discount, viewGroup, false)
        return DiscountTileViewHolder(itemView)
    }

    override fun populateViewHolder(
        viewHolder: DiscountTileViewHolder,
        position: Int,
        item: DiscountTile
    ) {
        val discountBanner = item.discountBanner
        viewHolder.discountPercent.text =
            viewHolder.discountPercent.context.getString(com.norravia.ui.R.string.discount, discountBanner.value)
        viewHolder.discountDescription.text = discountBanner.message
        viewHolder.discountClose.setOnClickListener {
            // The position is read when the tap happens rather than captured at bind time, so it
            // matches the adapter's current position even after items above it have shifted.
            closeListener?.invoke(discountBanner, viewHolder.adapterPosition)
        }
        viewHolder.discountButton.setOnClickListener {
            buttonListener?.invoke(discountBanner)
        }
        val lp = viewHolder.itemView.layoutParams
        // Full span is set only under a staggered grid; other layout managers keep their params
        // unchanged.
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            lp.isFullSpan = true
        }
    }
}
