/*
 * Contract for filling a listing row's view holder from one ad.
 */
package com.norravia.listing

import com.norravia.common.data.openapi.Ad
import com.norravia.listing.recycler.viewholder.AdViewHolder

interface AdListingViewPopulator {

    fun onPopulateViewHolder(viewHolder: AdViewHolder, item: Ad)
}
