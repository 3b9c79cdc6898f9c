/*
 * Recycler mediator for observed ads that registers a single view holder factory for Ad rows at
 * construction. The layout behind that factory is chosen once, from the value the view type
 * provider gives at that moment. The chosen BasicAd subclass is itself returned as the factory,
 * and it is built with a lifecycle owner taken from its provider during the same call.
 */
package pl.velvolin.app.observed

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.norravia.common.data.AdListItem
import com.norravia.common.data.openapi.Ad
import com.norravia.listing.AdInterface
import com.norravia.listing.ListItemType
import com.norravia.listing.recycler.UniversalMediator
import com.norravia.listing.recycler.ViewHolderFactory
import com.norravia.listing.recycler.viewholder.AdViewHolder
import com.norravia.listing.recycler.viewholder.BasicAd
import com.norravia.listing.recycler.viewholder.GalleryAd
import com.norravia.listing.recycler.viewholder.JobAd
import com.norravia.listing.recycler.viewholder.RegularAd
import com.norravia.listing.recycler.viewholder.SmallAd

import javax.inject.Provider

class ObservedAdsMediator(
    private val context: Context,
    data: List<AdListItem>?,
    private val adInterface: AdInterface,
    private val lifecycleOwnerProvider: Provider<LifecycleOwner>,
    private val viewTypeProvider: Provider<ListItemType>
) : UniversalMediator<AdListItem>(data) {

    /**
     * Runs once per mediator, so later changes to the view type do not change the layout of an
     * existing mediator.
     */
    init {
        addHandledRowType(Ad::class.java, produceViewHolder())
    }

    /**
     * The BasicAd instance is returned directly as the ViewHolderFactory, so each of the four ad
     * classes must serve as a factory for Ad rows.
     */
    private fun produceViewHolder(): ViewHolderFactory<AdViewHolder, Ad> {
        val basicAd: BasicAd
        val type: ListItemType? = viewTypeProvider.get()
        when (type) {
            ListItemType.Job -> {
                // Each branch calls lifecycleOwnerProvider.get() exactly once, only for the layout
                // that is chosen.
                basicAd = JobAd(context, adInterface, lifecycleOwnerProvider.get())
            }
            ListItemType.Compact -> {
                basicAd = SmallAd(context, adInterface, lifecycleOwnerProvider.get())
            }
            ListItemType.Gallery -> {
                basicAd = GalleryAd(context, adInterface, lifecycleOwnerProvider.get())
            }
            // Any other or missing view type falls back to the regular layout
            else -> {
                basicAd = RegularAd(context, adInterface, lifecycleOwnerProvider.get())
            }
        }

        return basicAd
    }
}
