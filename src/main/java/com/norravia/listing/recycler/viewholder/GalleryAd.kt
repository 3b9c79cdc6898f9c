/*
 * Builds RecyclerView view holders that show an ad as a Compose gallery tile. getViewHolder sets
 * up a ComposeView whose content reads the holder's ad, and populateViewHolder only assigns that
 * ad. Dependencies are fetched lazily from a Hilt entry point on first use. The tile combines the
 * ad with its observed favourite state, its BtrResult entry and feature flags, and swipe callbacks
 * become tracker events.
 */
package com.norravia.listing.recycler.viewholder

import android.content.Context
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import com.norravia.ad.buyertakerate.BtrResult
import com.norravia.common.core.Country
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.data.openapi.Ad
import com.norravia.common.tracker.ad
import com.norravia.common.util.Tracker
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.listing.AdInterface
import com.norravia.listing.observed.ObservedAdsManager
import com.norravia.listing.observed.collectAdObservedState
import com.norravia.listing.recycler.ViewHolderFactory
import com.norravia.listing.ui.tiles.AdGalleryTile
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.flow.StateFlow

open class GalleryAd(
    context: Context,
    private val adInterface: AdInterface,
    private val btrResults: StateFlow<Map<String, BtrResult>>,
) : ViewHolderFactory<GalleryAdViewHolder, Ad> {

    /**
     * Resolved against the application context, so all four bindings come from the singleton
     * component.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface DependenciesProvider {
        val observedAdsManager: ObservedAdsManager
        val experimentHelper: ExperimentHelper
        val tracker: Tracker
        val country: Country
    }

    private val dependenciesProvider by lazy {
        EntryPoints.get(
            context.applicationContext,
            DependenciesProvider::class.java
        )
    }
    private val observedAdsManager by lazy { dependenciesProvider.observedAdsManager }
    private val experimentHelper: ExperimentHelper by lazy { dependenciesProvider.experimentHelper }
    private val tracker: Tracker by lazy { dependenciesProvider.tracker }

    private val country by lazy { dependenciesProvider.country }

    /**
     * Read once per factory instance on first use, so later flag changes are not seen here; the
     * discount flag below is read again on every composition.
     */
    private val usePushupTime: Boolean by lazy {
        experimentHelper.isFeatureFlagEnabled("BUY-2499")
    }

    override fun getViewHolder(viewGroup: ViewGroup): GalleryAdViewHolder {
        val view = ComposeView(viewGroup.context)
        // Keeps the composition alive while the holder is recycled and disposes it only when the
        // view tree's lifecycle is destroyed.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        return GalleryAdViewHolder(view).also { vh ->
            vh.composeView.withOlxTheme {
                // Composes nothing while the holder has no ad assigned.
                val ad = vh.ad ?: return@withOlxTheme

                val observedState = observedAdsManager.collectAdObservedState(ad.id)

                AdGalleryTile(
                    Modifier.padding(vertical = 4.dp),
                    ad = ad,
                    usePushupTime = usePushupTime,
                    btrResult = btrResults.collectAsState().value[ad.id],
                    country = country,
                    isFavorite = observedState.value,
                    hidePriceDiscount = experimentHelper.isFeatureFlagEnabled("BUY-2561"),
                    onPageChange = { _, isLastPage -> trackPageChange(ad, isLastPage) },
                    onAdClick = adInterface::onAdClick,
                    onFavoriteClick = adInterface::onFavoriteButtonPressed
                )
            }
        }
    }

    /**
     * Both branches attach the ad to the event; only the event name differs.
     */
    private fun trackPageChange(ad: Ad, isLastPage: Boolean) = if (isLastPage) {
        tracker.event("gallery_swipe_end") {
            ad(ad)
        }
    } else {
        tracker.event("gallery_swipe") {
            ad(ad)
        }
    }

    override fun populateViewHolder(
        viewHolder: GalleryAdViewHolder,
        position: Int,
        item: Ad,
    ) {
        // Only stores the ad; the content set up in getViewHolder reads it from the holder.
        viewHolder.ad = item
    }

}
