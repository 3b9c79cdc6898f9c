/*
 * Backs the observed-ads screen: it pages ads, keeps the list in step with the set of observed ad
 * ids, and sends tracking events for favourite toggles and impressions. Ads flow from a Pager over
 * sources made by currentPagingSourceFactory, are cached, and then filtered against the latest id
 * set. Each id change also invalidates the factory, so a fresh source reloads the list. The newest
 * source feeds the currentAds and nextPageUrl snapshots. The goods event is sent at most once
 * until resetTracking clears the flag.
 */
package com.norravia.listing.observed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.data.CurrentAdsController
import com.norravia.common.data.openapi.Ad
import com.norravia.common.paging.CurrentPagingSourceFactory
import com.norravia.common.tracker.ad
import com.norravia.common.tracker.adSellWithDelivery
import com.norravia.common.tracker.extraData
import com.norravia.common.util.Tracker
import com.norravia.listing.ListItemType
import com.norravia.listing.tracker.adPosition
import com.norravia.listing.tracker.adsImpressions
import com.norravia.listing.tracker.searchReason
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class ObservedAdsViewModel @Inject constructor(
    private val observedAdsManager: ObservedAdsManager,
    private val tracker: Tracker,
    private val dataStore: ObservedAdDataStore,
    private val pagingSourceProvider: Provider<ObservedAdPagingSource>,
    private val experimentHelper: ExperimentHelper,
    internal val currentAdsController: CurrentAdsController,
    @Named("DELIVERY_AVAILABLE") internal val deliveryAvailable: Boolean,
) : ViewModel() {

    /**
     * Set after the goods event is sent, so later impression batches skip it until resetTracking.
     */
    private var trackedAdsGoods = false

    /**
     * Takes the provider's get to create sources, so each invalidation gets a new
     * ObservedAdPagingSource.
     */
    internal val currentPagingSourceFactory = CurrentPagingSourceFactory(
        pagingSourceProvider::get,
    )

    // Paged ads, limited to the ids that are still observed
    val adsData: Flow<PagingData<Ad>> by lazy {
        // The lazy delegate is required: pagingConfig is initialised further down, so an eager
        // initialiser would read it before it is set. cachedIn sits before combine, so an id
        // change re-filters the cached pages instead of reloading them.
        Pager(pagingConfig, pagingSourceFactory = currentPagingSourceFactory).flow
            .cachedIn(viewModelScope)
            .combine(observedAdsManager.adIds) { pagingData, ids ->
                pagingData.filter { ids.contains(it.id) }
            }
    }

    /**
     * A rendezvous channel: each id goes to one collector, and send waits until one receives it.
     */
    private val _onScrollToAd = Channel<String>()
    val onScrollToAd: Flow<String> = _onScrollToAd.receiveAsFlow()

    fun scrollToAd(adId: String) {
        viewModelScope.launch {
            // If nothing collects, this coroutine stays suspended until a collector appears or the
            // scope is cancelled.
            _onScrollToAd.send(adId)
        }
    }

    private val pagingConfig = PagingConfig(
        PAGE_SIZE,
        PREFETCH_DISTANCE,
        enablePlaceholders = false,
        initialLoadSize = INITIAL_LOAD_SIZE,
    )

    /**
     * Skips emissions made before any source exists.
     */
    private val pagingSource = currentPagingSourceFactory.pagingSource.filterNotNull()

    /**
     * Eagerly started so the value is current for onShowAdDetails even when no UI collects it;
     * flatMapLatest drops the previous source's flow.
     */
    val currentAds: StateFlow<List<Ad>> = pagingSource
        .flatMapLatest { it.allAds }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val nextPageUrl: StateFlow<String?> = pagingSource
        .flatMapLatest { it.nextPage }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val viewType = dataStore.viewType
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            ObservedAdDataStore.DEFAULT_VIEW_TYPE,
        )

    val observedAdIds = observedAdsManager.adIds
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptySet())

    val totalCount = observedAdsManager.totalCount
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    val hidePriceDiscount by lazy {
        experimentHelper.isFeatureFlagEnabled("BUY-2561")
    }

    val usePushupTime by lazy {
        experimentHelper.isFeatureFlagEnabled("BUY-2499")
    }

    init {
        viewModelScope.launch {
            // Together with the filter in adsData, a removed id disappears at once and the list is
            // then reloaded from a new source.
            observedAdsManager.adIds.collectLatest { currentPagingSourceFactory.invalidate() }
        }
    }

    /**
     * isFavorite is the state before the tap, so true logs a deletion; the toggle runs after the
     * event is sent.
     */
    fun setFavorite(ad: Ad, isFavorite: Boolean) {
        if (isFavorite) {
            tracker.event(
                name = EVENT_FAVOURITE_AD_DELETE,
                properties = {
                    ad(ad)
                    touchPointButton(TOUCH_POINT_BUTTON_OBSERVED_SINGLE)
                },
            )
        } else {
            tracker.event(
                name = EVENT_FAVOURITE_AD_CLICK,
                properties = {
                    ad(ad)
                    adSellWithDelivery(ad, deliveryAvailable)
                    adPosition(currentAdsController.indexOfAdId(ad.id))
                    orderType()
                    ad.adListSource?.let {
                        // Sent only when the ad carries a list source.
                        searchReason(it)
                    }
                },
            )
        }
        viewModelScope.launch {
            observedAdsManager.toggle(ad.id)
        }
    }

    fun setViewType(viewType: ListItemType) {
        viewModelScope.launch {
            dataStore.setViewType(viewType)
        }
    }

    /**
     * Reads the observed ids at call time, e.g. ids a and b give ads_count 2 and ads_saved "a,b".
     */
    fun trackAdImpression(ads: List<Ad>, position: Int) {
        tracker.event(
            name = PAGE_MY_OBSERVED_ADS,
            properties = {
                adsImpressions(ads, position, IMPRESSION_INTERVAL)
                extraData("ads_count", observedAdIds.value.size)
                extraData("ads_saved", observedAdIds.value.joinToString(","))
            },
        )
        if (!trackedAdsGoods) {
            // An ad with no category never matches.
            if (ads.any { TRACKED_GOODS_TYPES.contains(it.category?.type) }) {
                tracker.event(EVENT_MY_OBSERVED_ADS_GOODS)
                trackedAdsGoods = true
            }
        }
    }

    fun onShowAdDetails() {
        // Hands a snapshot of the loaded ads to the controller; later loads don't update it.
        currentAdsController.setAdList(currentAds.value)
    }

    fun refreshAdIds() {
        viewModelScope.launch {
            observedAdsManager.refreshAdIds()
        }
    }

    fun resetTracking() {
        trackedAdsGoods = false
    }

    companion object {
        /**
         * Pages and the first load hold 40 ads, and the next load starts when the view is within 3
         * ads of the loaded edge.
         */
        private const val PAGE_SIZE = 40
        private const val INITIAL_LOAD_SIZE = 40
        private const val PREFETCH_DISTANCE = 3

        private const val PAGE_MY_OBSERVED_ADS = "my_observed_ads"
        private const val EVENT_FAVOURITE_AD_CLICK = "favourite_ad_click"
        private const val EVENT_FAVOURITE_AD_DELETE = "favourite_ad_deleted"
        private const val TOUCH_POINT_BUTTON_OBSERVED_SINGLE = "single"
        private const val EVENT_MY_OBSERVED_ADS_GOODS = "my_observed_ads_goods"

        private val TRACKED_GOODS_TYPES = setOf("goods", "house_and_garden", "electronics")

        /**
         * Public because it is passed as the interval to adsImpressions.
         */
        const val IMPRESSION_INTERVAL = 10
    }
}
