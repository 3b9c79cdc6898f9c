/*
 * Drives the home feed screen by paging ads from a replaceable paging source and exposing flows
 * derived from whichever source is current: next page URL, total count, campaign sources and all
 * loaded ads. User actions are handled in viewModelScope. These include favoriting, opening an ad
 * or search, and location permission answers. Each records a tracker event and may push a one-shot
 * UI event through a channel. Invalidating the paging source factory swaps in a new source, and
 * the derived flows follow it through flatMapLatest. The observed-ad and observed-search managers
 * feed the login-prompt and limit-error flows.
 */
package com.norravia.homefeed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.norravia.ad.buyertakerate.BtrLoaderForAdListsUseCase
import com.norravia.common.category.CategoriesProvider
import com.norravia.common.category.toSimpleCategory
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.data.AdListItem
import com.norravia.common.data.CurrentAdsController
import com.norravia.common.data.openapi.Ad
import com.norravia.common.paging.CurrentPagingSourceFactory
import com.norravia.common.parameter.ParamFieldsControllerHelper
import com.norravia.common.parameter.ParametersController
import com.norravia.common.search.Search
import com.norravia.common.tracker.TouchPointTrackerData
import com.norravia.common.tracker.ad
import com.norravia.common.tracker.adSellWithDelivery
import com.norravia.common.util.Tracker
import com.norravia.homefeed.ads.HomeFeedAdsPagingSource
import com.norravia.homefeed.ads.createPagingConfig
import com.norravia.homefeed.domain.tracking.HomeCarousel
import com.norravia.homefeed.lastsearch.domain.IsLastSearchEnabled
import com.norravia.listing.ViewTypeManager
import com.norravia.listing.observed.ObservedAdUpdateEvent
import com.norravia.listing.observed.ObservedAdsException
import com.norravia.listing.observed.ObservedAdsManager
import com.norravia.listing.observed.ObservedSearchUpdateEvent
import com.norravia.listing.observed.ObservedSearchesManager
import com.norravia.listing.observed.isObserved
import com.norravia.listing.observed.search.ObservedSearchException
import com.norravia.listing.observed.stateInAdIds
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

@HiltViewModel
class HomeFeedViewModel @Inject constructor(
    private val userSession: UserSession,
    private val experimentHelper: ExperimentHelper,
    private val currentAdsController: CurrentAdsController,
    private val observedAdsManager: ObservedAdsManager,
    private val pagingSourceFactory: Provider<HomeFeedAdsPagingSource>,
    private val tracker: Tracker,
    private val categories: CategoriesProvider,
    private val paramFieldsControllerHelper: ParamFieldsControllerHelper,
    private val parametersController: ParametersController,
    private val search: Search,
    private val viewTypeManager: ViewTypeManager,
    private val locationPermissionHelper: LocationPermissionHelper,
    val btrLoader: BtrLoaderForAdListsUseCase,
    @Named("DELIVERY_AVAILABLE") private val deliveryAvailable: Boolean,
    observedSearchesManager: ObservedSearchesManager,
    private val touchPointTrackerData: TouchPointTrackerData,
    private val isLastSearchEnabled: IsLastSearchEnabled,
) : ViewModel() {

    /**
     * Lazy, so the check runs on first access and the result stays fixed for this ViewModel's
     * lifetime.
     */
    val showLastSearch by lazy {
        isLastSearchEnabled()
    }

    val lastSearchExperimentVariant by lazy {
        isLastSearchEnabled.getVariant()
    }

    val showDailyDeals by lazy {
        experimentHelper.isFeatureFlagEnabled("BL-2728")
    }

    /**
     * A default Channel has no buffer, so send suspends until the UI collects. receiveAsFlow hands
     * each event to a single collector rather than broadcasting it.
     */
    private val _uiEvents = Channel<UiEvent>()
    val uiEvents = _uiEvents.receiveAsFlow()

    val observedAdIds = observedAdsManager.stateInAdIds(viewModelScope)

    // Observation changes made while logged out ask the user to log in
    val onFavoritesLogin = merge(
        observedAdsManager.onUpdateEvent.filter { it.isObserved },
        observedSearchesManager.onUpdateEvent.filter { it.observed },
    ).filterNot { userSession.isUserLoggedIn() }

    /**
     * Only error events whose limit flag is set reach this flow.
     */
    val onSavedAdsLimit = observedAdsManager.onErrorEvent.filter { it.limit }

    val onSavedSearchesLimit = observedSearchesManager.onErrorEvent.filter { it.limit }

    /**
     * The lambda asks the Provider for a source each time the factory is invoked, for example
     * after invalidate().
     */
    private val currentPagingSourceFactory = CurrentPagingSourceFactory {
        pagingSourceFactory.get()
    }

    /**
     * filterNotNull skips null emissions, so the flows below start only once a source exists.
     */
    private val pagingSource = currentPagingSourceFactory.pagingSource.filterNotNull()

    /**
     * flatMapLatest cancels collection from the previous source when a new one arrives, so values
     * always describe the current source.
     */
    private val nextPageUrl = pagingSource.flatMapLatest { it.nextPage }
    private val totalElements = pagingSource.flatMapLatest { it.totalElements }
    private val campaignSources = pagingSource.flatMapLatest { it.campaignSources }
    private val allAds = pagingSource.flatMapLatest { it.allAds }

    private val _onScrollToAd = Channel<String>()
    val onScrollToAd = _onScrollToAd.receiveAsFlow()

    /**
     * cachedIn keeps loaded pages in viewModelScope, so a re-collecting UI reuses them instead of
     * reloading from the first page.
     */
    val ads: Flow<PagingData<Ad>> by lazy {
        Pager(
            config = createPagingConfig(),
            pagingSourceFactory = currentPagingSourceFactory
        ).flow.cachedIn(viewModelScope)
    }

    suspend fun shouldRequestLocationPermission(): Boolean {
        return locationPermissionHelper.shouldRequestLocationPermission()
    }

    fun onLocationPermissionResult(granted: Boolean) {
        viewModelScope.launch {
            // A grant clears the stored denial and reloads the feed with the location; a denial is
            // stored, so the permission is not asked for again.
            if (granted) {
                locationPermissionHelper.removeDeniedLocationPermissions()
                // Invalidating makes the Pager request a fresh source from the factory, reloading
                // the feed now that location is allowed.
                currentPagingSourceFactory.invalidate()
            } else {
                locationPermissionHelper.saveDeniedLocationPermissions()
            }
            tracker.event(if (granted) EVENT_LOCATION_GRANTED else EVENT_LOCATION_NOT_GRANTED)
        }
    }

    @Suppress("ComplexCondition")
    fun trackAdImpression(position: Int, offset: Int = 0) {
        viewModelScope.launch {
            // firstOrNull reads the current value of each flow; if a flow completes without
            // emitting, an empty default is used.
            val ads = allAds.firstOrNull() ?: emptyList()
            val adSources = campaignSources.firstOrNull() ?: emptyMap()

            // A position equal to ads.size + offset passes this check and yields an empty subList,
            // so a pageview is still sent.
            if (position < 0 || position > ads.size + offset) return@launch

            // Placeholders let adapter positions, which count items shown before the ads, index
            // straight into this list. For example, with offset 2, 25 ads and position 20, the
            // list holds 27 items and endIndex = min(30, 27) = 27. That gives 7 items on page 20 /
            // 10 + 1 = 3.
            val itemsBeforeAds = (0 until offset).map { OffsetItem(it) }
            val adsWithOffset = itemsBeforeAds + ads

            val endIndex = minOf(position + IMPRESSION_INTERVAL, ads.size + offset)
            val pageItems = adsWithOffset.subList(position, endIndex)

            // Placeholders drop out here. Each remaining ad is paired with its campaign source by
            // id, and an ad with no entry gets an empty value.
            val sellAds = pageItems.filterIsInstance<Ad>()
            val sources = sellAds.map { adSources[it.id].orEmpty() }

            val totalHits = totalElements.firstOrNull() ?: 0
            val pagePosition = (position / IMPRESSION_INTERVAL) + 1

            tracker.pageview(PAGE_LISTING_HOME) {
                trackAdImpression(
                    page = pagePosition,
                    adsImpressions = pageItems,
                    campaignSources = sources,
                    totalElements = totalHits,
                    allAds = sellAds,
                    index = position,
                    lastIndex = endIndex,
                )
            }
        }
    }

    fun trackCarouselViewed(carousel: HomeCarousel) {
        tracker.event(carousel.trackingKey)
    }

    fun scrollToAd(adId: String) {
        viewModelScope.launch {
            _onScrollToAd.send(adId)
        }
    }

    /**
     * The event is chosen from the state before toggle(), so an already observed ad is tracked as
     * a delete and any other ad as a click.
     */
    fun favoriteAd(ad: Ad) {
        viewModelScope.launch {
            if (observedAdsManager.isObserved(ad.id)) {
                tracker.event(EVENT_FAVOURITE_AD_DELETE) {
                    this.ad(ad)
                }
            } else {
                tracker.event(EVENT_FAVOURITE_AD_CLICK) {
                    this.ad(ad)
                    touchPointButton(TOUCH_POINT_BUTTON_OBSERVED_SINGLE)
                    adSellWithDelivery(ad, this@HomeFeedViewModel.deliveryAvailable)
                }
            }
            observedAdsManager.toggle(ad.id)
        }
    }

    fun openSearchSuggestion() {
        viewModelScope.launch {
            tracker.event(EVENT_SEARCH_CLICK)
            clearSearchFieldsAndRestoreViews()
            _uiEvents.send(UiEvent.OpenSearchSuggestion)
        }
    }

    fun openAd(adId: String, ads: List<Ad>, loadNextPage: Boolean = false) {
        viewModelScope.launch {
            // The controller gets the list before the event is sent, so the ad page can read it
            // when it opens.
            currentAdsController.adList = ads
            // first() suspends until the current source emits a next page value; it is only
            // awaited when the caller asks for the next page.
            val nextPageUrl = if (loadNextPage) this@HomeFeedViewModel.nextPageUrl.first() else null
            _uiEvents.send(
                UiEvent.OpenMultipleAds(
                    adId = adId,
                    ads = ads,
                    nextPageUrl = nextPageUrl
                )
            )
        }
    }

    fun onBackFromAdPage() {
        // Resets the touch point page to the home listing after returning from an ad.
        touchPointTrackerData.setCurrentTouchPointPage(PAGE_LISTING_HOME)
    }

    /**
     * Returns the search to its defaults before suggestions open. Location is kept, and the
     * currency is set to the default only when more than one currency exists. The category becomes
     * the root category when it is found; otherwise the query field is set to an empty value. The
     * view type is reset last.
     */
    private suspend fun clearSearchFieldsAndRestoreViews() {
        val paramFieldsController = paramFieldsControllerHelper.currentParamFieldsController
        paramFieldsController.resetToDefaultPreserveLocation()

        if (parametersController.currencies.size > 1) {
            paramFieldsController["currency"]
                ?.value = parametersController.defaultCurrency?.code
        }

        categories.findCategory(ROOT_CATEGORY_ID)?.let {
            search.setCategoryFieldAndOtherFields(it.toSimpleCategory(), null)
        } ?: run {
            search.setQueryParameterFieldValue("")
        }

        viewTypeManager.setDefaultView()
    }

    /**
     * Placeholder list item whose id is its index among the items before the ads.
     */
    @Suppress("ConstructorParameterNaming")
    @Parcelize
    class OffsetItem(val id: Int) : AdListItem()

    /**
     * One-shot navigation requests sent through the uiEvents channel.
     */
    sealed class UiEvent {
        data object OpenSearchSuggestion : UiEvent()

        /**
         * nextPageUrl is null unless openAd was called with loadNextPage set.
         */
        class OpenMultipleAds(
            val adId: String,
            val ads: List<Ad>,
            val nextPageUrl: String? = null
        ) : UiEvent()
    }

    /**
     * Read once on first access, like the other lazy feature flags.
     */
    val hidePriceDiscount by lazy {
        experimentHelper.isFeatureFlagEnabled("BUY-2561")
    }

    val usePushupTime by lazy {
        experimentHelper.isFeatureFlagEnabled("BUY-2499")
    }

    companion object {
        /**
         * The number of list positions reported as one impression page.
         */
        private const val IMPRESSION_INTERVAL = 10
        /**
         * Looked up when search fields are cleared; the query is reset instead when no category
         * has this id.
         */
        private const val ROOT_CATEGORY_ID = "0"
        private const val TOUCH_POINT_BUTTON_OBSERVED_SINGLE = "single"
        private const val PAGE_LISTING_HOME = "listing_home"
        private const val EVENT_FAVOURITE_AD_CLICK = "favourite_ad_click"
        private const val EVENT_FAVOURITE_AD_DELETE = "favourite_ad_deleted"
        private const val EVENT_SEARCH_CLICK = "search_click"
        private const val EVENT_LOCATION_GRANTED = "gps_accepted"
        private const val EVENT_LOCATION_NOT_GRANTED = "gps_denied"
    }
}
