/*
 * Builds a full-width homefeed tile that shows the user's recently seen ads as a horizontal
 * Compose list inside a RecyclerView. getViewHolder inflates a ComposeView and sets its content
 * once, and populateViewHolder does nothing, so all data loading happens inside the composition.
 * The composable reloads ads through fetchLastSeenAds whenever lastRefresh changes, which
 * refresh() bumps, and each fetch that returns ads sends an impression event. Ad clicks open the
 * single-ad screen, favourite clicks go to the injected AdInterface, and reaching the end of the
 * list sends a second tracking event.
 */
package com.norravia.listing.tile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import com.norravia.common.tracker.TrackerSession
import com.norravia.common.util.Tracker
import com.norravia.design.core.compose.OlxTheme
import com.norravia.listing.AdInterface
import com.norravia.listing.Paddable
import com.norravia.listing.api.ListingApiService
import com.norravia.listing.observed.ObservedAdsManager
import com.norravia.listing.observed.collectObservedAdIds
import com.norravia.listing.recycler.ViewHolderFactory
import com.norravia.listing.tracker.adRecommendationSources
import com.norravia.listing.tracker.adsImpressions
import com.norravia.listing.ui.HorizontalAdsList
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Provider
import kotlin.coroutines.cancellation.CancellationException

/**
 * Homefeed tile for Recent Ads
 */
class RecentAdsTileView @AssistedInject constructor(
    @ActivityContext private val context: Context,
    private val listingApiService: ListingApiService,
    private val tracker: Tracker,
    private val observedAdsManager: ObservedAdsManager,
    private val trackerSession: Provider<TrackerSession>,
    private val userSession: UserSession,
    private val experimentHelper: ExperimentHelper,
    @Assisted private val adInterface: AdInterface
) : ViewHolderFactory<RecentAdsTileView.TileViewHolder, RecentAdsTile> {

    /**
     * Compose state used as the LaunchedEffect key, so any new value restarts the fetch. It is set
     * at construction, so the first composition fetches once.
     */
    private var lastRefresh by mutableStateOf(System.currentTimeMillis())
    /**
     * Lazy, so each flag is read once per tile instance, on first use, and stays fixed for that
     * instance afterwards.
     */
    private val usePushupTime: Boolean by lazy {
        experimentHelper.isFeatureFlagEnabled("BUY-2499")
    }
    private val hidePriceDiscount: Boolean by lazy {
        experimentHelper.isFeatureFlagEnabled("BUY-2561")
    }

    /**
     * The third argument tells the ad screen whether the viewer owns the ad, by comparing the ad's
     * seller id with the signed-in user's id.
     */
    private fun launchAd(ad: Ad) {
        context.startActivity(
            Actions.singleAdActivity(
                context,
                ad.id,
                ad.user.id == userSession.getUserId(),
                false,
                RECENT_AD_REASON
            )
        )
    }

    private fun trackListingRecent(ads: List<Ad>) {
        // An empty list sends nothing, so failed or empty fetches produce no listing_recent event.
        if (ads.isNotEmpty()) {
            tracker.event(EVENT_LISTING_RECENT) {
                adsImpressions(ads)
                adRecommendationSources(ads)
            }
        }
    }

    @VisibleForTesting
    suspend fun fetchLastSeenAds(): List<Ad> {
        // runCatching also catches CancellationException, so it is rethrown and a fetch cancelled
        // by a new refresh neither returns a list nor runs tracking.
        val ads = kotlin.runCatching {
            // The session is read through the Provider at fetch time, so each refresh uses the
            // current session rather than the one present at injection.
            val sessionId = trackerSession.get().getSessionLong()
            // A null data field throws inside runCatching and ends as an empty list, just like a
            // network error.
            checkNotNull(listingApiService.getLastSeenAds(sessionId).data)
        }.getOrElse {
            if (it is CancellationException) throw it
            // Any other failure becomes an empty list, which leaves the tile blank.
            emptyList()
        }
        // Runs after every fetch, including each refresh, but only sends an event when ads came
        // back.
        trackListingRecent(ads)
        return ads
    }

    override fun getViewHolder(viewGroup: ViewGroup): TileViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(com.norravia.listing.common.R.layout.olx_homefeed_recent_ads, viewGroup, false)
        return TileViewHolder(view).apply {
            val params = itemView.layoutParams
            // In a staggered grid the tile spans all columns; other layout managers' params are
            // left untouched.
            if (params is StaggeredGridLayoutManager.LayoutParams)
                params.isFullSpan = true

            composeView.apply {
                // Detaching during recycling does not dispose the composition; it is disposed only
                // when the view tree's lifecycle is destroyed, so the remembered list outlives
                // scrolling off screen.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                // Content is set once per holder; the holder is never rebound with data.
                setContent { RecentAdContent() }
            }
        }
    }

    class TileViewHolder(view: View) : RecyclerView.ViewHolder(view), Paddable {
        /**
         * The cast fails if the root of the inflated layout is not a ComposeView.
         */
        val composeView = view as ComposeView
        override fun shouldAddPadding(): Boolean = false
    }

    @AssistedFactory
    interface Factory {
        fun create(adInterface: AdInterface): RecentAdsTileView
    }

    @Composable
    private fun RecentAdContent() = OlxTheme {
        // Starts empty, so nothing renders until the first fetch completes; remember keeps the
        // list across recompositions.
        val lastViewedAdsState = remember { mutableStateOf<List<Ad>>(emptyList()) }

        // Reloads the list whenever refresh() bumps the timestamp
        LaunchedEffect(key1 = lastRefresh) {
            // If lastRefresh changes mid-fetch, this coroutine is cancelled and relaunched, so an
            // outdated result is never written.
            lastViewedAdsState.value = fetchLastSeenAds()
        }

        if (lastViewedAdsState.value.isNotEmpty()) {
            // Collected as state, so the favourite markers recompose as the observed set changes.
            val favoriteIds = observedAdsManager.collectObservedAdIds()
            HorizontalAdsList(
                modifier = Modifier.padding(top = 16.dp),
                adList = lastViewedAdsState.value,
                title = stringResource(id = com.norravia.ui.R.string.last_viewed_ads),
                observedAdIds = favoriteIds.value,
                usePushupTime = usePushupTime,
                hidePriceDiscount = hidePriceDiscount,
                onAdClick = ::launchAd,
                onFavoriteAdClick = this@RecentAdsTileView::onFavoriteAdClick,
                onScrolledToEnd = {
                    if (it) trackScrolled(lastViewedAdsState.value)
                }
            )
        }
    }

    private fun onFavoriteAdClick(ad: Ad) {
        adInterface.onFavoriteButtonPressed(ad)
    }

    private fun trackScrolled(ads: List<Ad>) {
        tracker.event(EVENT_LISTING_RECENT_VIEWED) {
            adsImpressions(ads)
        }
    }

    /**
     * Two calls within the same millisecond store the same value, so the second does not restart
     * the fetch.
     */
    fun refresh() {
        lastRefresh = System.currentTimeMillis()
    }

    /**
     * The bound item's contents are ignored; the tile's data comes only from fetchLastSeenAds.
     */
    override fun populateViewHolder(
        viewHolder: TileViewHolder,
        position: Int,
        item: RecentAdsTile
    ) = Unit

    companion object {
        private const val EVENT_LISTING_RECENT_VIEWED = "listing_recent_viewed"
        private const val EVENT_LISTING_RECENT = "listing_recent"
        /**
         * Passed to the ad screen as the reason it was opened.
         */
        private const val RECENT_AD_REASON = "hp|recent"
    }
}
