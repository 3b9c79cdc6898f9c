/*
 * Registers one view-holder factory for Ad rows when the mediator is constructed. Subclasses
 * change the ad layout by overriding produceViewHolder, which by default returns the gallery
 * factory.
 */
package com.norravia.listing.recycler

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import com.norravia.common.data.AdListItem
import com.norravia.common.data.openapi.Ad
import com.norravia.listing.AdInterface
import com.norravia.listing.recycler.viewholder.AdViewHolder
import com.norravia.listing.recycler.viewholder.GalleryAd
import javax.inject.Provider

@StabilityInferred(parameters = 0)
open class BaseAdsMediator(
    val context: Context,
    data: List<AdListItem>?,
    val adInterface: AdInterface,
    val lifecycleOwnerProvider: Provider<LifecycleOwner>
) : UniversalMediator<AdListItem>(data) {

    init {
        // produceViewHolder runs during base construction, before any subclass body. An override
        // may use only state already set, such as these constructor properties.
        addHandledRowType(Ad::class.java, produceViewHolder())
    }

    open fun produceViewHolder(): ViewHolderFactory<AdViewHolder, Ad> {
        return GalleryAd(
            context,
            adInterface,
            lifecycleOwnerProvider.get()
        )
    }
}
