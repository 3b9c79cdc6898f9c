/*
 * Supplies a full-width home-feed tile that shows recently viewed ads in a horizontal Compose
 * list. getViewHolder inflates the layout and sets its Compose content once, and
 * populateViewHolder does nothing, so the content loads its own data. That content runs
 * fetchLastSeenAds keyed on lastRefresh. The fetch calls the API on the IO dispatcher, returns an
 * empty list on any failure or null data, and logs a "listing_recent" event when it finds ads.
 * refresh() changes lastRefresh, which restarts the fetch. Clicks, favourite taps and scrolls go
 * to routing, adInterface and the tracker.
 */
package pl.velvolin.abtests.recentads.tile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.norravia.common.config.PhotoConfiguration
import com.norravia.common.data.ad.PhotoSize
import com.norravia.common.data.openapi.Ad
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.tracker.TrackerSession
import com.norravia.common.util.Tracker
import com.norravia.design.core.compose.OlxTheme
import com.norravia.listing.AdInterface
import com.norravia.listing.Paddable
import com.norravia.listing.api.ListingApiService
import com.norravia.listing.observed.ObservedAdsManager
import com.norravia.listing.recycler.BaseRecyclerViewHolder
import com.norravia.listing.recycler.ViewHolderFactory
import com.norravia.listing.tracker.adsImpressions
import com.norravia.listing.tracker.recommendationSources
import com.norravia.listing.ui.HorizontalAdsList
import com.norravia.ui.R
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Named
import javax.inject.Provider
import kotlinx.coroutines.withContext
import pl.velvolin.helpers.DateUtils
import pl.velvolin.helpers.managers.UserNameProvider
import pl.velvolin.routing.Routing

class RecentAdsTileView @AssistedInject constructor(
    @ActivityContext private val context: Context,
    private val listingApiService: ListingApiService,
    private val tracker: Tracker,
    private val observedAdsManager: ObservedAdsManager,
    private val userNameProvider: UserNameProvider,
    private val photoConfiguration: PhotoConfiguration,
    private val trackerSession: Provider<TrackerSession>,
    private val dispatchers: AppCoroutineDispatchers,
    @Named("DELIVERY_AVAILABLE")
    private val deliveryAvailable: Boolean,
    @Assisted
    private val lifecycleProvider: Provider<Lifecycle>,
    @Assisted
    private val adInterface: AdInterface
) : ViewHolderFactory<RecentAdsTileView.TileViewHolder, RecentAdsTile> {

    // Changing this value relaunches the fetch of recently seen ads
    private var lastRefresh by mutableStateOf(System.currentTimeMillis())

    private val lifecycle get() = lifecycleProvider.get()
    /**
     * Read from the photo configuration on every access rather than cached.
     */
    private val photoSize: PhotoSize get() = photoConfiguration.getImageSize(1)

    override fun getViewHolder(viewGroup: ViewGroup): TileViewHolder =
        LayoutInflater.from(viewGroup.context)
            .inflate(pl.norravia.cee.R.layout.olx_homefeed_recent_ads, viewGroup, false)
            .let { TileViewHolder(it) }
            .also { viewHolder ->
                viewHolder.itemView.layoutParams.let { lp ->
                    if (lp is StaggeredGridLayoutManager.LayoutParams) lp.isFullSpan = true
                }
                // The composition survives detach and recycling and is disposed only when the view
                // tree's lifecycle is destroyed. The content is set here, once per holder, because
                // binding does nothing.
                viewHolder.composeView.apply {
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    setContent { RecentAdContent() }
                }
            }

    /**
     * The tile's item carries nothing used here; the Compose content fetches its own ads.
     */
    override fun populateViewHolder(viewHolder: TileViewHolder, position: Int, item: RecentAdsTile) {
        /* no-op */
    }

    @Composable
    private fun RecentAdContent() {
        OlxTheme {
            val ctx = LocalContext.current
            // Starts empty, so nothing is drawn until the first fetch returns. Each holder's
            // composition keeps its own list, but all of them read the same lastRefresh.
            var ads by remember { mutableStateOf<List<Ad>>(emptyList()) }
            // A new lastRefresh value cancels any fetch still running and starts a fresh one.
            LaunchedEffect(lastRefresh) {
                ads = fetchLastSeenAds()
            }
            // An empty result, including a failed fetch, renders no list at all.
            if (ads.isNotEmpty()) {
                HorizontalAdsList(
                    ads = ads,
                    title = stringResource(R.string.last_viewed_ads),
                    photoSize = photoSize,
                    onAdClick = ::launchAd,
                    isFavorite = ::isFavoriteAd,
                    onFavoriteClick = ::onFavoriteAdClick,
                    onScrolled = { trackScrolled(ads) },
                    formatDate = { DateUtils.generateShortDateInfo(ctx, it) },
                    observedUiState = observedAdsManager.getObservedUiState(),
                    deliveryAvailable = deliveryAvailable
                )
            }
        }
    }

    private fun isFavoriteAd(adId: String) = observedAdsManager.isFavorited(adId)

    private fun onFavoriteAdClick(ad: Ad) = adInterface.onFavoriteButtonPressed(ad)

    /**
     * Fires on each scroll callback with the ads currently shown, separately from the load-time
     * "listing_recent" event.
     */
    private fun trackScrolled(ads: List<Ad>) = tracker.event("listing_recent_viewed") {
        adsImpressions(ads)
    }

    private fun launchAd(ad: Ad) {
        Routing.startSingleAdActivity(context, ad.id, userNameProvider.isOwnAd(ad), false, RECENT_AD_REASON)
    }

    @VisibleForTesting
    suspend fun fetchLastSeenAds(): List<Ad> = withContext(dispatchers.io) {
        listingApiService.runCatching { checkNotNull(getLastSeenAds(trackerSession.get().sessionLong).data) }
            .getOrElse { emptyList() }
    }.also(::trackListingRecent)

    private fun trackListingRecent(ads: List<Ad>) {
        // Empty lists, such as those from failed fetches, produce no tracking event.
        if (ads.isNotEmpty()) {
            tracker.event("listing_recent") {
                adsImpressions(ads)
                recommendationSources(ads)
            }
        }
    }

    /**
     * The state only changes if the time differs from the stored value. For example, two calls
     * within the same millisecond trigger a single refetch.
     */
    fun refresh() {
        lastRefresh = System.currentTimeMillis()
    }

    class TileViewHolder(view: View) : BaseRecyclerViewHolder(view), Paddable {
        override fun shouldAddPadding() = false
        /**
         * Requires the inflated layout's root to be a ComposeView; any other root throws
         * ClassCastException when the holder is created.
         */
        val composeView: ComposeView = view as ComposeView
    }

    @AssistedFactory
    interface Factory {
        /**
         * Takes only the per-screen values; the other constructor dependencies come from
         * injection.
         */
        fun create(lifecycleProvider: Provider<Lifecycle>, adInterface: AdInterface): RecentAdsTileView
    }

    companion object {
        private const val RECENT_AD_REASON = "hp|recent"
    }
}
