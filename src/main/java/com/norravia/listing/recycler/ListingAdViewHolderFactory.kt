/*
 * Creates and fills listing ad view holders for the current layout type. getViewHolder reads
 * viewType on every call, so a layout switch affects only holders created afterwards. It delegates
 * to one of three sub-factories, each built lazily with the shared btrResults flow.
 * populateViewHolder dispatches on the holder's concrete class, not on viewType. A holder is
 * therefore filled by the factory matching its class, even if the layout type has changed since
 * the holder was created.
 */
package com.norravia.listing.recycler

import android.content.Context
import android.view.ViewGroup
import com.norravia.ad.buyertakerate.BtrResult
import com.norravia.common.data.openapi.Ad
import com.norravia.listing.AdInterface
import com.norravia.listing.ListItemType
import com.norravia.listing.recycler.viewholder.GalleryAd
import com.norravia.listing.recycler.viewholder.GalleryAdViewHolder
import com.norravia.listing.recycler.viewholder.GridAd
import com.norravia.listing.recycler.viewholder.GridAdViewHolder
import com.norravia.listing.recycler.viewholder.ListingAdViewHolder
import com.norravia.listing.recycler.viewholder.SmallAd
import com.norravia.listing.recycler.viewholder.SmallAdViewHolder
import kotlinx.coroutines.flow.StateFlow

internal class ListingAdViewHolderFactory(
    private val context: Context,
    private val adInterface: AdInterface,
    private val viewType: () -> ListItemType,
    private val btrResults: StateFlow<Map<String, BtrResult>>,
) : ViewHolderFactory<ListingAdViewHolder, Ad> {

    /**
     * Because of lazy, the sub-factory for a layout that is never shown is never constructed.
     */
    private val galleryAdFactory by lazy { GalleryAd(context, adInterface, btrResults) }
    private val compactAdFactory by lazy { SmallAd(context, adInterface, btrResults) }
    private val gridAdFactory by lazy { GridAd(context, adInterface, btrResults) }

    override fun getViewHolder(viewGroup: ViewGroup): ListingAdViewHolder {
        return when (viewType()) {
            ListItemType.Gallery -> galleryAdFactory.getViewHolder(viewGroup)
            ListItemType.Compact -> compactAdFactory.getViewHolder(viewGroup)
            ListItemType.Grid -> gridAdFactory.getViewHolder(viewGroup)
        }
    }

    override fun populateViewHolder(viewHolder: ListingAdViewHolder, position: Int, item: Ad) {
        when {
            viewHolder is GalleryAdViewHolder -> galleryAdFactory.populateViewHolder(viewHolder, position, item)
            viewHolder is SmallAdViewHolder -> compactAdFactory.populateViewHolder(viewHolder, position, item)
            // A holder of any other class matches no branch and is left unpopulated.
            viewHolder is GridAdViewHolder -> gridAdFactory.populateViewHolder(viewHolder, position, item)
        }
    }
}
