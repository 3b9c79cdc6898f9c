/*
 * Drives the ads filtering screen by merging the incoming search params with their category's
 * field definitions, letting each enabled filter provider adjust them, and publishing the result
 * through uiState. Each edit (field mutations, category, location, clear all) rewrites the fields,
 * reruns the providers and schedules a debounced ad count request whose answer lands in adsTotal.
 * Loading starts only when uiState is first read, and its fields replace what was there, so edits
 * made before it finishes are lost. applyFilters stores the view type and emits the sanitized
 * params on onFiltersApplied.
 */
package com.norravia.listing.filters

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.category.chooser.tracking.categoryPosition
import com.norravia.common.category.model.SimpleCategory
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.location.Location
import com.norravia.common.parameter.ApiParameterField
import com.norravia.common.parameter.immutable.ImmutableParameterField
import com.norravia.common.parameter.immutable.hasMultipleAllowedValues
import com.norravia.common.parameter.immutable.sortByOrder
import com.norravia.common.parameter.immutable.toImmutableField
import com.norravia.common.parameter.immutable.toParamField
import com.norravia.common.parameter.toStringMap
import com.norravia.common.parameter.tracker.paramFields
import com.norravia.common.search.Search
import com.norravia.common.util.Tracker
import com.norravia.listing.ListItemType
import com.norravia.listing.ViewTypeManager
import com.norravia.listing.filters.api.FiltersApiService
import com.norravia.listing.filters.data.FieldEvent
import com.norravia.listing.filters.data.FieldMutation
import com.norravia.listing.filters.data.mutate
import com.norravia.listing.filters.data.mutateFields
import com.norravia.listing.filters.data.replaceCategorySpecificFields
import com.norravia.listing.filters.data.sanitize
import com.norravia.listing.filters.data.update
import com.norravia.listing.filters.interfaces.FilterProvider
import com.norravia.listing.filters.tracking.FieldsTracker
import com.norravia.listing.filters.tracking.listingType
import com.norravia.listing.getByCategory
import com.norravia.listing.mappers.mapToModel
import com.norravia.listing.stateInViewType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Starting view type of a fresh state; loadData swaps in the value held by the view type manager.
 */
internal val DEFAULT_VIEW_TYPE = ListItemType.Grid

// Lets every provider react to the new fields and applies the mutations it reports back.
private fun FilterProviders.updateAll(
    fields: MutableMap<String, ImmutableParameterField>,
    categoryUpdated: Boolean = false
) {
    // Providers run one after another on the same mutable map, so each sees the fields as changed
    // by earlier providers; categoryUpdated is left false only by updateFields.
    values.forEach { provider ->
        provider.onFieldsUpdate(categoryUpdated, fields) {
            fields.mutateFields(it)
        }
    }
}

@HiltViewModel
internal class AdsFilteringViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val viewTypeManager: ViewTypeManager,
    private val search: Search,
    private val experimentHelper: ExperimentHelper,
    private val filtersApiService: FiltersApiService,
    private val tracker: Tracker,
    private val fieldsTrackerFactory: FieldsTracker.Factory,
    private val filterProviders: Set<@JvmSuppressWildcards FilterProvider>,
    private val dispatchers: AppCoroutineDispatchers,
) : ViewModel() {

    /**
     * Read under PARAM_FIELDS, the same "PARAMS" string the activity contract uses; without it the
     * screen starts with no search params and a null category id.
     */
    private val initialParams: Map<String, ApiParameterField> =
        savedStateHandle[PARAM_FIELDS] ?: mapOf()

    private val _uiState = MutableStateFlow(AdsFilteringUiState())
    /**
     * Lazy so only the first read starts loading and sends the filter page view; later reads
     * return the same flow.
     */
    val uiState: StateFlow<AdsFilteringUiState> by lazy {
        loadData()
        tracker.pageview(PAGE_FILTER_PAGE) {
            userLocation()
        }
        _uiState.asStateFlow()
    }

    // SharedFlow instead of StateFlow so the params are emitted every time
    // the filters are applied, even when they didn't change
    private val _onFiltersApplied = MutableSharedFlow<HashMap<String, ApiParameterField>>()
    val onFiltersApplied: SharedFlow<HashMap<String, ApiParameterField>> = _onFiltersApplied.asSharedFlow()

    private val viewTypeState: StateFlow<ListItemType> = viewTypeManager.stateInViewType(viewModelScope)

    /**
     * Parent of every ad count request; refreshAdsCount cancels only its children, and as a child
     * of the ViewModel's job it ends with the ViewModel.
     */
    private val adsCountJob = SupervisorJob(viewModelScope.coroutineContext[Job])

    /**
     * The lambda reads the state on each call, so tracking sees the current fields rather than
     * those present when the tracker was made.
     */
    private val trackingHelper: FieldsTracker by lazy {
        fieldsTrackerFactory.create { _uiState.value.fields }
    }

    /**
     * Recomputed on every read; refreshAdsCount reads it after its delay, so the request carries
     * the latest edits.
     */
    val params: Map<String, ApiParameterField>
        get() = _uiState.value.fields
            .sanitize()
            .toParamField()

    private fun loadData() {
        // Set before the background work starts, so the first value a collector gets already shows
        // loading.
        _uiState.update {
            it.copy(loading = true)
        }

        // Keeps enabled providers keyed by their key (a later provider with the same key replaces
        // an earlier one), initializes each with this coroutine's scope, adds category definitions
        // whose keys the params lack, runs providers with categoryUpdated set and sorts. Example:
        // params {category_id, price} and definitions {price, mileage} give {category_id, price,
        // mileage}, with price taken from the params.
        viewModelScope.launch(dispatchers.io) {
            // We only want active providers
            val providers = FilterProviders(filterProviders.filter { it.enabled }.associateBy { it.key })

            // Initialize all providers
            providers.values.forEach { it.initialize(this) }

            // Fields of the searched category that aren't already in the search params
            val categorySpecificFields = search.getSearchFieldsDefinitionForCategory(initialParams["category_id"]?.value)
                .filter { !initialParams.containsKey(it.key) }
                .associateBy { it.key }

            // Init UI with the search params and the category fields
            val fields = (initialParams + categorySpecificFields).toImmutableField()
                .mutate { providers.updateAll(this, true) }
                .sortByOrder()

            _uiState.update {
                it.copy(
                    fields = fields,
                    viewType = viewTypeState.value,
                    filterProviders = providers,
                    loading = false
                )
            }
        }
    }

    /**
     * Debounces count requests: each call cancels the pending one, which waits
     * REFRESH_ADS_COUNT_DELAY first. Two edits 100 ms apart cancel the first request during its
     * wait, so one request goes out, 250 ms after the second edit.
     */
    private fun refreshAdsCount() {
        // Cancel previous job
        adsCountJob.cancelChildren()

        // Refresh ad count
        viewModelScope.launch(
            dispatchers.io + adsCountJob
        ) {
            delay(REFRESH_ADS_COUNT_DELAY)

            // Any failure is swallowed, leaving adsTotal at its previous value.
            runCatching {
                // Read once so the request and the suggestion events use the same params.
                val fields = params

                val response = filtersApiService.getAdsCount(fields.toStringMap(), FACETS_PRICE)
                val adsCount = response.mapToModel()

                _uiState.update {
                    it.copy(
                        adsTotal = adsCount
                    )
                }

                // One event per suggested category, with its list index sent as the position.
                adsCount.noResult?.categorySuggestions?.forEachIndexed { index, suggestion ->
                    tracker.event(EVENT_FILTER_CATEGORY_SUGGESTED) {
                        paramFields(fields)
                        categoryId(suggestion.categoryId)
                        categoryPosition(index, true)
                    }
                }
            }
        }
    }

    fun applyFilters() {
        // The view type is persisted only here, since updateViewType changes just the screen
        // state. Params are copied into a HashMap, the contract's input type; with no replay, only
        // collectors active at that moment receive them.
        viewModelScope.launch {
            val state = _uiState.value
            val viewType = state.viewType
            viewTypeManager.setUserViewType(viewType)
            _onFiltersApplied.emit(HashMap(params))
        }
    }

    /**
     * Clears all global filters except the query and resets the category specific fields
     */
    fun clearAllFilters() {
        // Keys to clear come from the state before this mutation, and currency stays visible only
        // when it allows several values. Example: global fields query, price and currency give
        // Clear for price and currency, then SetVisible for currency. Category-specific fields are
        // then swapped for the definitions returned for category "0" and providers rerun as after
        // a category change.
        val fields = _uiState.value.fields.mutate {
            // Every field that is global and not "query" will be cleared
            val filterKeys = _uiState.value.fields.filter { it.key != "query" && it.value.global }.keys
            val actions = filterKeys.map {
                FieldMutation.Clear(it)
            } + FieldMutation.SetVisible("currency", this["currency"]?.hasMultipleAllowedValues == true)

            mutateFields(actions)

            // All the category specific fields are removed
            val categoryFields = search.getSearchFieldsDefinitionForCategory("0").map {
                it.toImmutableField()
            }
            replaceCategorySpecificFields(categoryFields) { false }
            _uiState.value.filterProviders.updateAll(this, true)
        }

        _uiState.update { state ->
            state.copy(fields = fields, viewType = state.viewType)
        }

        refreshAdsCount()
    }

    /**
     * Parents are dropped when their name equals the chosen category's, matched by name rather
     * than id. Example: choosing Cars under [Vehicles, Cars] gives parentsList [(Vehicles id,
     * Vehicles)].
     */
    fun handleCategoryResult(category: SimpleCategory, parentCategories: List<SimpleCategory>) {
        updateCategory(
            categoryId = category.id,
            displayValue = category.name,
            parentsList = parentCategories.mapNotNull {
                // We don't want the same category to be added to the parent list
                if (it.name == category.name) {
                    null
                } else {
                    it.id to it.name
                }
            },
            viewType = ListItemType.getByCategory(category.type, category.viewType)
        )
    }

    fun handleLocationResult(location: Location) {
        // Only the city gets a display value; distance is cleared. Going through updateFields
        // reruns providers, tracks one event per key and refreshes the count.
        updateFields(
            listOf(
                FieldMutation.UpdateString("city_id", location.cityId, location.name),
                FieldMutation.UpdateString("district_id", location.districtId),
                FieldMutation.UpdateString("region_id", location.regionId),
                FieldMutation.Clear("distance"),
            )
        )
    }

    fun trackEvent(event: FieldEvent) = trackingHelper.trackEvent(event)

    /**
     * Updates the view type
     *
     * @param viewType
     */
    fun updateViewType(viewType: ListItemType) {
        _uiState.update {
            it.copy(viewType = viewType)
        }
        tracker.event(EVENT_LISTING_VIEW_CHANGE) {
            distance()
            listingType(viewType)
        }
    }

    /**
     * Updates the category param and the category specific fields.
     *
     * @param categoryId
     * @param displayValue
     */
    fun updateCategory(
        categoryId: String?,
        displayValue: String? = null,
        parentsList: List<Pair<String, String>> = emptyList(),
        viewType: ListItemType? = null
    ) {
        // All work runs inside update, whose lambda can run again if the state changed meanwhile,
        // so category lookups and provider updates may repeat. An empty display value is stored as
        // null, and a null viewType keeps the current one.
        _uiState.update { state ->
            val finalViewType: ListItemType = viewType ?: state.viewType
            val fields = state.fields.mutate {
                update("category_id") {
                    copy(
                        value = categoryId,
                        displayValue = displayValue?.takeIf { it.isNotEmpty() },
                        parentsList = parentsList
                    )
                }

                // When the category changes, the category specific fields
                // are replaced by the ones of the new category
                val categoryFields = search.getSearchFieldsDefinitionForCategory(categoryId).map {
                    it.toImmutableField()
                }
                // Runs before the providers, so they see the new category's field set.
                replaceCategorySpecificFields(categoryFields)
                state.filterProviders.updateAll(this, true)
            }.sortByOrder()

            state.copy(
                fields = fields,
                viewType = finalViewType
            )
        }

        refreshAdsCount()
    }

    /**
     * Applies the given mutations to the fields. Refreshes the ad count after
     * a short delay.
     *
     * @param actions
     */
    fun updateFields(actions: List<FieldMutation>) {
        _uiState.update { state ->
            val fields = state.fields.mutate {
                mutateFields(actions)
                state.filterProviders.updateAll(this)
            }

            state.copy(fields = fields)
        }

        // One tracking event per action, so a key listed twice is tracked twice.
        actions.forEach { trackEvent(FieldEvent.OnFieldUpdate(it.key)) }

        refreshAdsCount()
    }

    companion object {
        const val PARAM_FIELDS = "PARAMS"
        private const val PAGE_FILTER_PAGE = "filter_page"
        private const val EVENT_FILTER_CATEGORY_SUGGESTED = "filter_category_suggested"
        private const val EVENT_LISTING_VIEW_CHANGE = "listing_view_change"
        /**
         * JSON list with one facet entry for the price field, sent with every count request.
         */
        private const val FACETS_PRICE = "[{\"field\":\"price\"}]"
        /**
         * Debounce wait in milliseconds before a count request is sent.
         */
        private const val REFRESH_ADS_COUNT_DELAY = 250L
    }
}
