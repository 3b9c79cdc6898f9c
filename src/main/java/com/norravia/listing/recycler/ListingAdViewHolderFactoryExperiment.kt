/*
 * Picks a gallery, compact or grid ad view holder using the layout type read from viewType at each
 * creation, and fills a holder by checking its concrete class. The gallery and compact
 * sub-factories are experiment variants that receive no results flow. The grid sub-factory is
 * GridAd with its own empty MutableStateFlow. Each sub-factory is created lazily on first use.
 */
package com.norravia.listing.recycler

import android.content.Context
import android.view.ViewGroup
import com.norravia.common.data.openapi.Ad
import com.norravia.listing.AdInterface
import com.norravia.listing.ListItemType
import com.norravia.listing.recycler.viewholder.GalleryAdExperiment
import com.norravia.listing.recycler.viewholder.GalleryAdViewHolder
import com.norravia.listing.recycler.viewholder.GridAd
import com.norravia.listing.recycler.viewholder.GridAdViewHolder
import com.norravia.listing.recycler.viewholder.ListingAdViewHolder
import com.norravia.listing.recycler.viewholder.SmallAdExperiment
import com.norravia.listing.recycler.viewholder.SmallAdViewHolder
import kotlinx.coroutines.flow.MutableStateFlow

internal class ListingAdViewHolderFactoryExperiment(
    private val context: Context,
    private val adInterface: AdInterface,
    private val viewType: () -> ListItemType,
) : ViewHolderFactory<ListingAdViewHolder, Ad> {

    private val galleryAdFactory by lazy { GalleryAdExperiment(context, adInterface) }
    private val compactAdFactory by lazy { SmallAdExperiment(context, adInterface) }
    /**
     * The flow starts as an empty map and this class never writes to it, so GridAd here sees no
     * BTR entries.
     */
    private val gridAdFactory by lazy { GridAd(context, adInterface, MutableStateFlow(emptyMap())) }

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
            // Holders of other classes match no branch and are left as they are.
            viewHolder is GridAdViewHolder -> gridAdFactory.populateViewHolder(viewHolder, position, item)
        }
    }
}
