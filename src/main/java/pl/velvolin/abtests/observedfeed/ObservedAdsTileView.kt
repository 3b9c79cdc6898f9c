/*
 * Builds a full-width home feed row of the user's observed ads, drawn with Compose inside a
 * RecyclerView view holder. getViewHolder inflates the row, starts loading and wires the Compose
 * content. loadAds fetches the list on the IO dispatcher and emits it into observedAdsList.
 * ObservedAdContent collects that flow and redraws, while each emission of observedBackendState
 * triggers another fetch. Clicks route to ad details or to the injected AdInterface for
 * favouriting.
 */
package pl.velvolin.abtests.observedfeed

import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.norravia.common.config.PhotoConfiguration
import com.norravia.common.data.ad.PhotoSize
import com.norravia.common.data.openapi.Ad
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.util.Tracker
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.listing.AdInterface
import com.norravia.listing.Paddable
import com.norravia.listing.api.ListingApiService
import com.norravia.listing.observed.ObservedAdsManager
import com.norravia.listing.recycler.BaseRecyclerViewHolder
import com.norravia.listing.recycler.ViewHolderFactory
import com.norravia.listing.tile.ObservedAdsTile
import com.norravia.listing.tracker.adsImpressions
import com.norravia.listing.ui.HorizontalAdsList
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Named
import javax.inject.Provider
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import pl.velvolin.helpers.DateUtils
import pl.velvolin.helpers.managers.UserNameProvider
import pl.velvolin.routing.Routing

/**
 * Holds no per-item data, so every TileViewHolder shares observedAdsList and redraws from the
 * latest fetched list.
 */
class ObservedAdsTileView @AssistedInject constructor(
    @ActivityContext private val context: Context,
    internal val tracker: Tracker,
    private val observedAdsManager: ObservedAdsManager,
    private val userNameProvider: UserNameProvider,
    private val photoConfiguration: PhotoConfiguration,
    internal val listingApi: ListingApiService,
    private val dispatchers: AppCoroutineDispatchers,
    @Named("DELIVERY_AVAILABLE") private val deliveryAvailable: Boolean,
    @Assisted private val lifecycleProvider: Provider<Lifecycle>,
    @Assisted private val adInterface: AdInterface
) : ViewHolderFactory<ObservedAdsTileView.TileViewHolder, ObservedAdsTile> {
    /**
     * Supplies the two assisted values per screen, while Hilt injects the rest.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            lifecycleProvider: Provider<Lifecycle>,
            adInterface: AdInterface
        ): ObservedAdsTileView
    }


    /**
     * Read on each access and uses the portrait size whatever the current orientation.
     */
    private val photoSize: PhotoSize
        get() = photoConfiguration.getImageSize(Configuration.ORIENTATION_PORTRAIT)

    @Composable
    private fun ObservedAdContent() {
        val context = LocalContext.current
        // Starts from an empty list so the first frame renders nothing until a fetch emits.
        val ads by observedAdsList.collectAsState(initial = emptyList())
        // An empty result, including a failed or null response, hides the whole row with no title.
        if (ads.isNotEmpty()) {
            ObservedLoadedEvent(ads)
            HorizontalAdsList(
                title = stringResource(com.norravia.ui.R.string.observed),
                ads = ads,
                photoSize = photoSize,
                onAdClick = ::launchAd,
                isFavouriteOf = ::isFavoriteAd,
                onFavoriteIconClick = ::onFavoriteAdClick,
                trackScrolled = { trackScrolled(ads) },
                formatDate = { DateUtils.generateShortDateInfo(context, it) },
                deliveryConfig = observedAdsManager.getObservedUiState(),
                deliveryAvailable = deliveryAvailable
            )
        }

    }

    @Composable
    private fun ObservedLoadedEvent(ads: List<Ad>) {
        val coroutineScope = rememberCoroutineScope()
        // The Unit key runs the block once while this call stays in the composition, so the loaded
        // event does not repeat on later recompositions.
        LaunchedEffect(Unit) {
            coroutineScope.launch {
                tracker.event("listing_observed_loaded") {
                    adsImpressions(ads)
                }
            }
        }
    }

    /**
     * Written by loadAds from the IO dispatcher and read by ObservedAdContent; a StateFlow keeps
     * only the latest list.
     */
    internal val observedAdsList = MutableStateFlow<List<Ad>>(emptyList())

    private val lifecycle: Lifecycle
        get() = lifecycleProvider.get()

    /**
     * The ad's owner status comes from userNameProvider, and the reason marks the launch as coming
     * from this row.
     */
    internal fun launchAd(ad: Ad) = Routing.startSingleAdActivity(
        context,
        ad.id,
        isOwnAd(userNameProvider, ad),
        launchedByDeeplink = false,
        reason = OBSERVED_AD_REASON
    )

    override fun getViewHolder(viewGroup: ViewGroup): TileViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context)
                .inflate(pl.norravia.cee.R.layout.olx_homefeed_observed_ads, viewGroup, false)
        // Reload the list whenever the observed state changes on the backend
        lifecycle.coroutineScope.launch {
            // Runs for the lifecycle of the scope and fetches again on every emission of the
            // backend state.
            observedAdsManager.observedBackendState.collect { loadAds() }
        }
        // Starts a fetch at once so the row fills without waiting for the state flow.
        loadAds()

        val viewHolder = TileViewHolder(view)
        val layoutParams = viewHolder.itemView.layoutParams
        // Makes the row span every column when the list uses a staggered grid; other layout
        // managers keep their own params.
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
        // Keeps the composition alive across detach and reattach while scrolling, disposing it
        // only when the view tree's lifecycle is destroyed.
        viewHolder.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        viewHolder.composeView.withOlxTheme { ObservedAdContent() }
        return viewHolder
    }

    private fun trackScrolled(ads: List<Ad>) {
        tracker.event("listing_observed") {
            adsImpressions(ads)
        }
    }

    internal fun isFavoriteAd(adId: String) = observedAdsManager.isFavorited(adId)

    internal fun loadAds() {
        // The fetch waits until the lifecycle is at least STARTED.
        lifecycle.coroutineScope.launchWhenStarted {
            withContext(dispatchers.io) {
                // Any error from the request is swallowed, so observedAdsList keeps its previous
                // value.
                runCatching {
                    // A null data field becomes an empty list, which hides the row.
                    val ads = listingApi.getUserObservedAds().data ?: emptyList()
                    observedAdsList.emit(ads)
                }
            }
        }
    }

    /**
     * Observe ads on button click.
     */
    internal fun onFavoriteAdClick(ad: Ad) = adInterface.onFavoriteButtonPressed(ad)

    /**
     * Left empty because the content follows observedAdsList rather than the bound item.
     */
    override fun populateViewHolder(viewHolder: TileViewHolder, position: Int, item: ObservedAdsTile) {}

    class TileViewHolder(view: View) : BaseRecyclerViewHolder(view), Paddable {
        val composeView: ComposeView

        init {
            // The inflated layout's root must be a ComposeView; any other root makes this cast
            // throw.
            composeView = view as ComposeView
        }

        /**
         * Returning false keeps the row free of the list's extra tile padding.
         */
        override fun shouldAddPadding(): Boolean {
            return false
        }
    }

    companion object {
        private const val OBSERVED_AD_REASON = "hp|observed"
    }
}
