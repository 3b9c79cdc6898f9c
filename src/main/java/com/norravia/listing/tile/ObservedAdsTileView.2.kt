/*
 * Shows the user's observed ads as one full-width tile in a RecyclerView feed, drawn with Compose.
 * getViewHolder inflates a layout whose root is a ComposeView and sets its composable content
 * once. The composable loads ads from the listing API when first composed, reloads on each update
 * event from observedAdsManager, and hides the list while it is empty. Ad clicks open the
 * single-ad screen, favourite presses go to the assisted AdInterface, and scrolls send impression
 * tracking.
 */
package com.norravia.listing.tile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.norravia.actions.Actions
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.data.openapi.Ad
import com.norravia.common.util.Tracker
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.listing.AdInterface
import com.norravia.listing.Paddable
import com.norravia.listing.api.ListingApiService
import com.norravia.listing.observed.collectObservedAdIds
import com.norravia.listing.observed.ObservedAdsManager
import com.norravia.listing.recycler.ViewHolderFactory
import com.norravia.listing.tracker.adsImpressions
import com.norravia.listing.ui.HorizontalAdsList

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ActivityContext

class ObservedAdsTileView @AssistedInject constructor(
    @ActivityContext private val context: Context,
    private val tracker: Tracker,
    private val observedAdsManager: ObservedAdsManager,
    private val listingApi: ListingApiService,
    private val userSession: UserSession,
    private val experimentHelper: ExperimentHelper,
    @Assisted private val adInterface: AdInterface
) : ViewHolderFactory<ObservedAdsTileView.TileViewHolder, ObservedAdsTile> {

    /**
     * Each flag is read once, on first access, and then kept for the life of this factory
     * instance.
     */
    private val usePushupTime by lazy { experimentHelper.isFeatureFlagEnabled("BUY-2499") }
    private val hidePriceDiscount by lazy { experimentHelper.isFeatureFlagEnabled("BUY-2561") }

    @Composable
    private fun ObservedAdContent() {
        // The remembered list survives recomposition, and setAll replaces its contents in place so
        // the list recomposes after each reload.
        val ads = remember { mutableStateListOf<Ad>() }
        // Keyed on Unit, this effect starts once when the content enters composition. After the
        // first load it suspends in collect and reloads on every update event until the
        // composition is disposed.
        LaunchedEffect(Unit) {
            ads.setAll(loadAds())
            observedAdsManager.onUpdateEvent.collect {
                ads.setAll(loadAds())
            }
        }

        if (ads.isNotEmpty()) {
            // This effect sits inside the if, so it fires each time the list goes from empty to
            // non-empty, not on every reload.
            LaunchedEffect(Unit) {
                tracker.event(EVENT_LISTING_OBSERVED_LOADED)
            }
            val observedAds by observedAdsManager.collectObservedAdIds()

            HorizontalAdsList(
                Modifier.padding(top = 16.dp),
                ads,
                stringResource(id = com.norravia.ui.R.string.observed),
                observedAds = observedAds,
                usePushupTime = usePushupTime,
                hidePriceDiscount = hidePriceDiscount,
                onClick = ::launchAd,
                onFavoriteClick = ::onFavoriteAdClick,
                onScrolled = {
                    if (it) {
                        // Only a true flag from HorizontalAdsList triggers tracking, and it
                        // reports whichever ads are shown at that moment.
                        trackScrolled(ads)
                    }
                },
            )
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(adInterface: AdInterface): ObservedAdsTileView
    }

    private fun launchAd(ad: Ad) {
        // isUserProfileSource is true when the ad's owner id equals the signed-in session's user
        // id.
        context.startActivity(
            Actions.singleAdActivity(
                context = context,
                adId = ad.id,
                isUserProfileSource = ad.user.id == userSession.userId,
                showKPIs = false,
                reason = OBSERVED_AD_REASON
            )
        )
    }

    private suspend fun loadAds(): List<Ad> {
        // Any thrown error, and a null data field that makes requireNotNull throw, becomes an
        // empty list, which hides the tile.
        return kotlin.runCatching {
            requireNotNull(listingApi.getUserObservedAds().data)
        }.getOrDefault(emptyList())
    }

    /**
     * Left empty because the content was set in getViewHolder and loads its own data, so the bound
     * item and position are not used.
     */
    override fun populateViewHolder(
        viewHolder: TileViewHolder,
        position: Int,
        item: ObservedAdsTile
    ) {
        //no op
    }

    override fun getViewHolder(viewGroup: ViewGroup): TileViewHolder {
        return LayoutInflater.from(viewGroup.context).inflate(
            com.norravia.listing.common.R.layout.olx_homefeed_observed_ads, viewGroup, false
        ).let {
            // The full-span flag is set only when the parent's layout params are staggered-grid
            // params. With any other layout manager the safe cast yields null and nothing is set.
            TileViewHolder(it).apply {
                (itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan =
                    true
                composeView.let { composeView ->
                    composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    composeView.withOlxTheme {
                        ObservedAdContent()
                    }
                }
            }
        }
    }

    private fun onFavoriteAdClick(ad: Ad) {
        adInterface.onFavoriteButtonPressed(ad)
    }

    private fun trackScrolled(ads: List<Ad>) {
        tracker.event(EVENT_LISTING_OBSERVED) { adsImpressions(ads) }
    }

    class TileViewHolder(view: View) : RecyclerView.ViewHolder(view), Paddable {
        /**
         * The cast throws if the inflated layout's root is not a ComposeView.
         */
        val composeView = view as ComposeView
        override fun shouldAddPadding(): Boolean = false
    }

    private companion object {
        const val EVENT_LISTING_OBSERVED = "listing_observed"
        const val EVENT_LISTING_OBSERVED_LOADED = "listing_observed_loaded"
        const val OBSERVED_AD_REASON = "hp|observed"
    }
}
