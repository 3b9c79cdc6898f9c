/*
 * Pages the ads of one shop, identified by the "userId" saved-state entry, narrowed by a search
 * query, a category, a sort order and the shop's business type. User actions first update the
 * matching state (query, category flow, sort flow, shop model) and then invalidate the current
 * paging source; the pager then asks the factory for a new source, which reads those values at
 * creation time. The total count, next page URL and list state of the newest source are followed
 * with transformLatest, so older sources stop counting. One-off actions reach the UI through
 * channels, and category facets loaded at start and on each query feed the category selector.
 */
package com.norravia.listing.shops.ui.tabs.adlist

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.norravia.ad.buyertakerate.BtrLoaderForAdListsUseCase
import com.norravia.common.category.model.SimpleCategory
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.data.CurrentAdsController
import com.norravia.common.data.openapi.Ad
import com.norravia.common.paging.CurrentPagingSourceFactory
import com.norravia.common.parameter.CategoryApiParameterField
import com.norravia.common.parameter.DefaultParameterFactory
import com.norravia.common.parameter.ValueApiParameterField
import com.norravia.common.parameter.ValueModel
import com.norravia.common.search.Search
import com.norravia.listing.ListItemType
import com.norravia.listing.observed.ObservedAdUpdateEvent
import com.norravia.listing.observed.ObservedAdsManager
import com.norravia.listing.observed.stateInAdIds
import com.norravia.listing.shops.api.BusinessType
import com.norravia.listing.shops.api.ShopsService
import com.norravia.listing.shops.domain.models.ShopCategoryFacets
import com.norravia.listing.shops.domain.models.ShopProfileModel
import com.norravia.listing.shops.ui.ObservedEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ShopAdListViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val shopsService: ShopsService,
    private val shopAdsPagingSourceFactory: ShopAdsPagingSource.Factory,
    private val currentAdsController: CurrentAdsController,
    private val search: Search,
    private val experimentHelper: ExperimentHelper,
    private val observedAdsManager: ObservedAdsManager,
    val btrLoader: BtrLoaderForAdListsUseCase,
    private val defaultParameterFactory: DefaultParameterFactory,
    private val userSession: UserSession,
    internal val adListTracker: ShopAdListTracker,
) : ViewModel() {

    /**
     * Null until setShopModel is called; while null, new paging sources use BusinessType.BASIC.
     */
    internal var shopModel: ShopProfileModel? = null
    /**
     * requireNotNull throws IllegalArgumentException when the saved state has no "userId", so the
     * ViewModel cannot be built without it.
     */
    private val shopUserId = requireNotNull<String>(savedStateHandle["userId"])

    /**
     * Default rendezvous channel: each send waits until a collector takes it, and receiveAsFlow
     * hands each ad id to only one collector.
     */
    private val _onScrollToAd = Channel<String>()
    val onScrollToAd = _onScrollToAd.receiveAsFlow()

    /**
     * The flag is read on first access and the result is kept for the ViewModel's lifetime.
     */
    val usePushupTime by lazy {
        experimentHelper.isFeatureFlagEnabled("BUY-2499")
    }

    val hidePriceDiscount by lazy {
        experimentHelper.isFeatureFlagEnabled("BUY-2561")
    }

    /**
     * Runs each time the pager needs a source (first load and after every invalidate), reading the
     * query, category, sort and business type as they are at that moment, so callers must update
     * state before invalidating. An empty sort value is sent as null, e.g. "" becomes null.
     */
    private val currentPagingSourceFactory = CurrentPagingSourceFactory {
        shopAdsPagingSourceFactory.create(
            scope = viewModelScope,
            parameters = ShopAdsPagingSource.Parameters(
                shopUserId = shopUserId,
                query = searchQueryState.value,
                category = _categoryParameterStateFlow.value.value,
                sortBy = sortParameterStateFlow.value?.value?.ifEmpty { null },
                businessType = shopModel?.businessType ?: BusinessType.BASIC
            )
        )
    }

    /**
     * Skips the null emitted before the first paging source exists.
     */
    private val pagingSource = currentPagingSourceFactory.pagingSource.filterNotNull()

    /**
     * Eagerly started so onAdClick can read the count without a UI collector; null until the
     * current source reports one, and a new source replaces the old source's count.
     */
    val totalAdsCount = pagingSource
        .transformLatest { pager -> emitAll(pager.totalAdCount) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val _uiEvents = Channel<UiEvent>()
    val uiEvents = _uiEvents.receiveAsFlow()

    /**
     * Next page URL of the newest source, passed along when an ad is opened; null until reported.
     */
    private val nextPageUrl = pagingSource
        .transformLatest { pager -> emitAll(pager.nextPageUrl) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val _searchQueryState = mutableStateOf<String?>(null)
    val searchQueryState: State<String?> = _searchQueryState

    /**
     * Built on first access; cachedIn keeps loaded pages in viewModelScope so recollecting does
     * not reload. initialLoadSize equals PAGE_SIZE, so the first load asks for 40 ads instead of
     * the paging default of three pages, and the next page is requested within 20 items of the
     * end.
     */
    val shopAdsListFlow: Flow<PagingData<ShopAdListItem>> by lazy {
        Pager(
            config = PagingConfig(
                pageSize = PAGE_SIZE,
                prefetchDistance = PREFETCH_DISTANCE,
                enablePlaceholders = false,
                initialLoadSize = PAGE_SIZE
            ),
            pagingSourceFactory = currentPagingSourceFactory
        ).flow.cachedIn(viewModelScope)
    }

    private val _selectedSortingValueState = mutableStateOf<String?>(null)
    val selectedSortingValueState: State<String?> = _selectedSortingValueState

    /**
     * Sorting parameter of the selected category; its current value is the sort order
     * passed to the ad list paging source.
     */
    internal val sortParameterStateFlow = MutableStateFlow<ValueApiParameterField?>(
        generateParameterFieldForCategory("0")
    ).apply {
        // Mirrors only new emissions into the Compose state; a value changed in place on the same
        // field instance does not emit, which is why onSortingOptionSelected also sets the state
        // itself.
        viewModelScope.launch {
            collect { sortParameter -> _selectedSortingValueState.value = sortParameter?.value }
        }
    }
    /**
     * Empty when there is no sort field for the category.
     */
    val sortingValuesStateFlow: Flow<List<ValueModel>> =
        sortParameterStateFlow.mapLatest { sortParameter -> sortParameter?.allowedValues.orEmpty() }

    private val _viewType = mutableStateOf(ListItemType.Grid)
    val viewType: State<ListItemType> = _viewType

    /**
     * Category currently selected by the user to narrow the ad list.
     */
    internal val _categoryParameterStateFlow = MutableStateFlow(defaultParameterFactory.createCategoryField())

    val categoryTextFlow = _categoryParameterStateFlow.mapLatest { categoryParameter -> categoryParameter.displayValue }

    /**
     * Filled only from loads without a query, so the selector's visible categories stay the shop's
     * full set while a search is active.
     */
    private var mainFacets: List<ShopCategoryFacets.CategoryFacet> = emptyList()
    /**
     * Counts from the latest load, which includes the current query.
     */
    private var facets: List<ShopCategoryFacets.CategoryFacet> = emptyList()

    // Keeps track of favorite ad IDs as StateFlow
    val observedAdIds = observedAdsManager.stateInAdIds(viewModelScope)

    /**
     * loadFacets(null) runs in the background and fills both facet lists on success.
     */
    init {
        loadFacets(null)
        collectObservedAdsEvents()
        collectObservedAdsErrorEvents()
        trackListingEvents()
    }

    private fun collectObservedAdsErrorEvents() {
        viewModelScope.launch {
            observedAdsManager.onErrorEvent.collectLatest {
                showObservedMessage(ObservedEvent.Error.Generic(it))
            }
        }
    }

    private fun collectObservedAdsEvents() {
        viewModelScope.launch {
            observedAdsManager.onUpdateEvent.collectLatest { event ->
                showObservedMessage(getObservedEvent(event))
            }
        }
    }

    /**
     * A null id falls back to the root id "0"; as? yields null when the generated field is not a
     * ValueApiParameterField, which leaves no sort options.
     */
    private fun generateParameterFieldForCategory(categoryId: String?): ValueApiParameterField? {
        val categoryIdNonNull = categoryId ?: "0"
        return search.generateParameterFieldForCategory(
            categoryId = categoryIdNonNull,
            parameterKey = "sort_by"
        ) as? ValueApiParameterField
    }

    /**
     * If the session is logged out when the toggle event arrives, a login wall message is shown
     * instead of the success message.
     */
    private fun getObservedEvent(event: ObservedAdUpdateEvent): ObservedEvent =
        if (isUserLoggedOutAfterObserveAction()) {
            ObservedEvent.Error.LoginWall
        } else {
            ObservedEvent.Success(event.isObserved)
        }

    private fun isUserLoggedOutAfterObserveAction() = userSession.isUserLoggedIn.not()

    /**
     * runCatching drops any failure, so both facet lists keep their previous contents. When the
     * flag is on no owner type filter is sent, otherwise BUSINESS_OWNER_TYPE.
     */
    private fun loadFacets(searchQuery: String?) {
        viewModelScope.launch {
            runCatching {
                shopsService.getCategoryFacets(
                    shopUserId,
                    searchQuery,
                    if (experimentHelper.isFeatureFlagEnabled("DECISION-433")) {
                        null
                    } else {
                        BUSINESS_OWNER_TYPE
                    }
                )
            }.getOrNull()?.also { categoryFacets ->
                if (searchQuery.isNullOrEmpty()) {
                    mainFacets = categoryFacets.facets
                }

                facets = categoryFacets.facets
            }
        }
    }

    /**
     * The sort field is regenerated for the new category, which resets any chosen sort, before the
     * list is invalidated so the new source sees both.
     */
    private fun onCategoryChanged(categoryParameter: CategoryApiParameterField) {
        _categoryParameterStateFlow.update { categoryParameter }
        sortParameterStateFlow.update { generateParameterFieldForCategory(categoryParameter.value) }
        reloadAdList()
    }

    private fun reloadAdList() {
        currentPagingSourceFactory.invalidate()
    }

    /**
     * Sent from its own coroutine because send suspends until the UI receives it.
     */
    private fun showObservedMessage(observedEvent: ObservedEvent) {
        viewModelScope.launch {
            _uiEvents.send(UiEvent.ShowObservedMessage(observedEvent))
        }
    }

    /**
     * transformLatest switches to the newest source's list state, and only loaded or empty states
     * pass the filter.
     */
    private fun trackListingEvents() {
        viewModelScope.launch {
            // A page view is tracked each time the current list has loaded, with ads or empty.
            pagingSource.transformLatest { source -> emitAll(source.listState) }
                .filter { state -> state.isLoaded || state.isEmpty }
                .collect { trackListingPage() }
        }
    }

    fun getShopModel() = shopModel

    /**
     * Stores the shown ads for later use by the ad screen; the count is sent as 0 while still
     * unknown.
     */
    fun onAdClick(ads: List<Ad>, ad: Ad) {
        currentAdsController.adList = ads
        viewModelScope.launch {
            _uiEvents.send(
                UiEvent.OpenAd(
                    adId = ad.id,
                    nextPageUrl = nextPageUrl.value,
                    totalAdsCount = totalAdsCount.value ?: 0
                )
            )
        }
    }

    fun onCategoryCleared() {
        onCategoryChanged(defaultParameterFactory.createCategoryField())
    }

    fun onCategorySelected(
        category: SimpleCategory,
        parents: List<SimpleCategory>
    ) {
        // Fills a new category field, so the StateFlow receives a different instance and emits.
        val categoryParameter = defaultParameterFactory.createCategoryField()
        // Fills the new field, and other search fields, from the category and its parent chain.
        search.setCategoryFieldAndOtherFields(
            categoryParameter = categoryParameter,
            category = category,
            parents = parents
        )
        onCategoryChanged(categoryParameter = categoryParameter)
    }

    fun onChooseCategoryClicked() {
        adListTracker.trackChooseCategoryClick(shopModel)
        viewModelScope.launch {
            // A null or blank category value is sent as root "0".
            val currentCategoryId = _categoryParameterStateFlow.value.value
                ?.takeIf { it.isNotBlank() }
                ?: "0"

            val visibleCategories = mainFacets.map { it.categoryId.toString() }

            // If a category id appears twice, associate keeps the last count.
            val facets = facets.associate { it.categoryId.toString() to it.count }

            val event = UiEvent.OpenCategorySelector(
                categoryId = currentCategoryId,
                visibleCategories = visibleCategories,
                facets = facets,
                ownerId = shopUserId
            )
            _uiEvents.send(event)
        }
    }

    fun onObserveClick(ad: Ad) {
        // Tracked with the observed ids as they are before the toggle.
        adListTracker.trackObserveClick(shopModel, ad, observedAdIds.value)

        viewModelScope.launch {
            observedAdsManager.toggle(ad.id)
        }
    }

    fun onSelectSortingClick() {
        adListTracker.trackSortingClick(shopModel)
    }

    fun onSelectViewTypeClick() {
        adListTracker.trackViewTypeClick(shopModel)
    }

    /**
     * Changes the sort field in place and tracks it; with no sort field the value is only shown,
     * and the reloaded list is sent no sort.
     */
    fun onSortingOptionSelected(value: String) {
        sortParameterStateFlow.value?.let {
            it.value = value
            adListTracker.trackSortingSelected(sortingField = it)
        }

        _selectedSortingValueState.value = value

        currentPagingSourceFactory.invalidate()
    }

    fun onViewTypeSelected(viewType: ListItemType) {
        _viewType.value = viewType
        adListTracker.trackViewTypeSelected(viewType = viewType)
    }

    fun scrollToAd(adId: String) {
        viewModelScope.launch {
            _onScrollToAd.send(adId)
        }
    }

    fun setSearchQuery(searchQuery: String?) {
        // Set before reloading so the new paging source reads the new query.
        _searchQueryState.value = searchQuery
        loadFacets(searchQuery)
        reloadAdList()
    }

    /**
     * Reloads only when the model differs by equals, so setting the same model twice reloads once.
     */
    fun setShopModel(value: ShopProfileModel?) {
        val oldModel = shopModel
        shopModel = value
        if (oldModel != value) {
            reloadAdList()
        }
    }

    /**
     * One-off UI actions delivered through uiEvents.
     */
    sealed class UiEvent {
        data class OpenAd(val adId: String, val nextPageUrl: String?, val totalAdsCount: Int) :
            UiEvent()

        data class OpenCategorySelector(
            val categoryId: String,
            val visibleCategories: List<String>?,
            val facets: Map<String, Int>?,
            val ownerId: String
        ) :
            UiEvent()

        data class ShowObservedMessage(val event: ObservedEvent) : UiEvent()
    }

    companion object {
        /**
         * Owner type filter for facet requests while the flag is off.
         */
        private const val BUSINESS_OWNER_TYPE = "business"

        private const val PAGE_SIZE = 40
        private const val PREFETCH_DISTANCE = 20
    }
}
