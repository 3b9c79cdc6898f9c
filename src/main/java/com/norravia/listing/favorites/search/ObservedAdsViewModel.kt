/*
 * Backs a screen listing the user's observed ads. A pager loads ads from a freshly provided paging
 * source, and the result is filtered against the live set of observed IDs. Every change to that
 * set also invalidates the current source. The newest source's ads and next-page link are exposed
 * as eagerly started StateFlows, together with the view type, the observed IDs and the total
 * count. User actions toggle observed state with tracking, persist the view type, log impressions
 * or push scroll targets through a channel.
 */
package com.norravia.listing.favorites.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import com.norravia.ad.buyertakerate.BtrLoaderForAdListsUseCase
import com.norravia.common.core.Country
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.data.CurrentAdsController
import com.norravia.common.data.openapi.Ad
import com.norravia.common.paging.CurrentPagingSourceFactory
import com.norravia.common.tracker.ad
import com.norravia.common.tracker.adSellWithDelivery
import com.norravia.common.tracker.extraData
import com.norravia.common.util.Tracker
import com.norravia.listing.ListItemType
import com.norravia.listing.observed.ObservedAdDataStore
import com.norravia.listing.observed.ObservedAdsManager
import com.norravia.listing.observed.isObserved
import com.norravia.listing.observed.totalCount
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
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@HiltViewModel
class ObservedAdsViewModel @Inject constructor(
    private val observedAdsManager: ObservedAdsManager,
    val tracker: Tracker,
    private val dataStore: ObservedAdDataStore,
    private val pagingSourceProvider: Provider<ObservedAdPagingSource>,
    private val experimentHelper: ExperimentHelper,
    private val currentAdsController: CurrentAdsController,
    @Named("DELIVERY_AVAILABLE") private val deliveryAvailable: Boolean,
    val btrLoader: BtrLoaderForAdListsUseCase,
    val country: Country
) : ViewModel() {

    /**
     * The factory builds a new source from the provider whenever the pager needs one; its
     * pagingSource flow and invalidate() are used further down.
     */
    private val pagingSourceFactory = CurrentPagingSourceFactory { pagingSourceProvider.get() }

    /**
     * This must stay lazy, because pagingConfig is declared further down and would still be null
     * while this initializer ran. cachedIn comes before combine, so a change in observed IDs only
     * refilters the cached pages and does not refetch them.
     */
    val adsData: Flow<PagingData<Ad>> by lazy {
        combine(
            Pager(
                config = pagingConfig,
                pagingSourceFactory = pagingSourceFactory
            ).flow.cachedIn(viewModelScope),
            observedAdsManager.getAdIds()
        ) { adsPaging, observedAdsIds ->
            // Hide ads that are no longer observed without reloading the pages
            adsPaging.filter { it.id in observedAdsIds }
        }
    }

    /**
     * This is a rendezvous channel, so send suspends until a collector takes the ID, and each ID
     * reaches only one collector.
     */
    private val onScrollToAdChannel = Channel<String>()
    val onScrollToAd: Flow<String> = onScrollToAdChannel.receiveAsFlow()

    private val pagingConfig = PagingConfig(
        pageSize = PAGE_SIZE,
        prefetchDistance = PREFETCH_DISTANCE,
        enablePlaceholders = false,
        initialLoadSize = INITIAL_LOAD_SIZE
    )
    /**
     * Drops nulls emitted before the pager has created its first source.
     */
    private val pagingSource = pagingSourceFactory.pagingSource.filterNotNull()

    /**
     * transformLatest switches to the newest source's flow after an invalidation and abandons the
     * old one. Eager start keeps value current for synchronous readers such as onShowAdDetails.
     */
    val currentAds: StateFlow<List<Ad>> = pagingSource
            .transformLatest { emitAll(it.allAds) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val nextPageUrl: StateFlow<String?> = pagingSource
            .transformLatest { emitAll(it.nextPage) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val viewType: StateFlow<ListItemType> = dataStore.viewType
        .stateIn(viewModelScope, SharingStarted.Eagerly, ObservedAdDataStore.DEFAULT_VIEW_TYPE)

    val observedAdIds: StateFlow<Set<String>> = observedAdsManager.getAdIds()
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptySet())

    val totalCount: StateFlow<Int> = observedAdsManager.totalCount
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    /**
     * Limits the goods event to one send until resetTracking clears the flag.
     */
    private var trackedAdsGoods = false

    init {
        viewModelScope.launch {
            // Every emission, including the first, invalidates the current source and makes the
            // pager reload from a new one.
            observedAdsManager.getAdIds().collectLatest {
                pagingSourceFactory.invalidate()
            }
        }

        viewModelScope.launch {
            // Each new ad list from the current source is passed on to the buyer-take-rate loader,
            // labelled with this screen's source name.
            currentAds.collect {
                btrLoader.fetchAds(
                    it.toSet(),
                    "observed_ads"
                )
            }
        }
    }

    fun onShowAdDetails() {
        // Hands the current snapshot to the shared controller before the details screen opens.
        currentAdsController.adList = currentAds.value
    }

    fun refreshAdIds() {
        viewModelScope.launch {
            observedAdsManager.refreshAdIds()
        }
    }

    fun resetTracking() {
        trackedAdsGoods = false
    }

    fun scrollToAd(adId: String) {
        viewModelScope.launch {
            onScrollToAdChannel.send(adId)
        }
    }

    fun setFavorite(ad: Ad) {
        viewModelScope.launch {
            // The check runs before toggle, so an ad that is observed now logs a delete, and one
            // that is not logs a click. The toggle then flips the state.
            if (observedAdsManager.isObserved(ad.id)) {
                tracker.event(EVENT_FAVOURITE_AD_DELETE) {
                    ad(ad)
                    touchPointButton(TOUCH_POINT_BUTTON_OBSERVED_SINGLE)
                }
            } else {
                tracker.event(EVENT_FAVOURITE_AD_CLICK) {
                    ad(ad)
                    adSellWithDelivery(ad, deliveryAvailable)
                    adPosition(currentAdsController.indexOfAdId(ad.id))
                    orderType()
                    ad.adListSource?.let {
                        searchReason(it)
                    }
                }
            }
            observedAdsManager.toggle(ad.id)
        }
    }

    fun setViewType(viewType: ListItemType) {
        viewModelScope.launch {
            dataStore.setViewType(viewType)
        }
    }

    /**
     * Besides the impressions, the event carries the observed ID count and the IDs joined by
     * commas, so {"a","b"} gives 2 and "a,b".
     */
    fun trackAdImpression(ads: List<Ad>, position: Int) {
        tracker.event(PAGE_MY_OBSERVED_ADS) {
            adsImpressions(ads, position, IMPRESSION_INTERVAL)
            extraData(
                "ads_count",
                observedAdIds.value.size
            )
            extraData(
                "ads_saved",
                observedAdIds.value.joinToString(separator = ",")
            )
        }

        if (!trackedAdsGoods) {
            // A missing category yields a null type, which is not in the set, so such ads never
            // trigger the event. A list holding one "electronics" ad does trigger it.
            if (ads.any { ad -> ad.category?.type in TRACKED_GOODS_TYPES }) {
                tracker.event(EVENT_MY_OBSERVED_ADS_GOODS)
                trackedAdsGoods = true
            }
        }
    }

    /**
     * The flag is read once on first access and cached for the ViewModel's lifetime, as is
     * usePushupTime.
     */
    val hidePriceDiscount by lazy {
        experimentHelper.isFeatureFlagEnabled("BUY-2561")
    }

    val usePushupTime by lazy {
        experimentHelper.isFeatureFlagEnabled("BUY-2499")
    }

    companion object {
        private const val EVENT_FAVOURITE_AD_CLICK = "favourite_ad_click"
        private const val EVENT_FAVOURITE_AD_DELETE = "favourite_ad_deleted"
        private const val EVENT_MY_OBSERVED_ADS_GOODS = "my_observed_ads_goods"

        private const val TOUCH_POINT_BUTTON_OBSERVED_SINGLE = "single"

        private const val PAGE_MY_OBSERVED_ADS = "my_observed_ads"
        /**
         * The first load equals one page of 40 ads, and the next load starts when the user is
         * within 3 items of the loaded edge.
         */
        private const val PAGE_SIZE = 40
        private const val INITIAL_LOAD_SIZE = PAGE_SIZE
        private const val PREFETCH_DISTANCE = 3
        const val IMPRESSION_INTERVAL = 10
        private val TRACKED_GOODS_TYPES = setOf("goods", "house_and_garden", "electronics")
    }
}
