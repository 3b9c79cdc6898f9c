/*
 * Ads mediator that renders every Ad row with the regular ad factory instead of the base gallery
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
import com.norravia.listing.recycler.viewholder.RegularAd
import javax.inject.Provider

@StabilityInferred(parameters = 0)
class MulticolumnAdsMediator(
    context: Context,
    data: List<AdListItem>?,
    adInterface: AdInterface,
    lifecycleOwnerProvider: Provider<LifecycleOwner>
) : BaseAdsMediator(context, data, adInterface, lifecycleOwnerProvider) {

    /**
     * Called from BaseAdsMediator's init. It reads only base-class properties, which are already
     * set by then, and gets the lifecycle owner at that moment.
     */
    override fun produceViewHolder(): ViewHolderFactory<AdViewHolder, Ad> {
        return RegularAd.produce(
            context,
            adInterface,
            lifecycleOwnerProvider.get()
        )
    }
}
