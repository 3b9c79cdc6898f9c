/*
 * Connects a listing screen to AdsListViewModel, the search parameter fields and event tracking.
 * observe() must be called once a view lifecycle owner exists; it forwards the view model's state,
 * targeting, paging and count flows to AdsListControllerCallback. User actions such as a category
 * change, a location filter change, clearing restored filters, a favourite tap or an ad click
 * update the fields through ParamFieldsController and Search, record search history and then
 * reload. Reloading always goes through reloadData, which resets endReached and the view model's
 * helpers before invalidating. addExtraFields mutates the shared fields map in place, so the order
 * in which fields are replaced and values carried over matters.
 */
package pl.velvolin.app.newhomepage.controller

import androidx.lifecycle.LifecycleOwner
import com.norravia.common.category.CategoriesProvider
import com.norravia.common.category.model.SimpleCategory
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.data.CurrentAdsController
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.extension.isJobAd
import com.norravia.common.parameter.ApiParameterField
import com.norravia.common.parameter.DefaultParameterFactory
import com.norravia.common.parameter.ParamFieldsController
import com.norravia.common.parameter.isPriceViewType
import com.norravia.common.parameter.tracker.keyword
import com.norravia.common.parameter.tracker.orderType
import com.norravia.common.search.Search
import com.norravia.common.tracker.ad
import com.norravia.common.tracker.adSellWithDelivery
import com.norravia.common.util.BugTrackerInterface
import com.norravia.common.util.Tracker
import com.norravia.listing.AdTargeting
import com.norravia.listing.ViewTypeManager
import com.norravia.listing.setCategoryViewType
import com.norravia.listing.tile.TilesCallback
import com.norravia.listing.tracker.adPosition
import com.norravia.listing.tracker.searchReason
import com.norravia.listing.tracker.typeOfSearchSuggestion
import com.norravia.searchsuggestion.HistoryStorage
import com.norravia.searchsuggestion.SuggestionCategoryData
import pl.norravia.android.net.AppError
import pl.velvolin.app.newhomepage.AdsListViewModel
import pl.velvolin.app.newhomepage.state.AdsViewState
import pl.velvolin.helpers.params.filter.remove

open class AdsListController(
    private val viewLifecycleOwnerProvider: () -> LifecycleOwner,
    private val callback: AdsListControllerCallback,
    internal val dataViewModel: AdsListViewModel,
    private val paramFieldsController: ParamFieldsController,
    private val defaultParameterFactory: DefaultParameterFactory,
    private val adTargeting: AdTargeting,
    val categories: CategoriesProvider,
    val bugTracker: BugTrackerInterface,
    val historyStorage: HistoryStorage,
    val search: Search,
    val currentAdsController: CurrentAdsController,
    val tracker: Tracker,
    val viewTypeManager: ViewTypeManager,
) : TilesCallback {

    /**
     * Saves the query to history before reloading, so the entry reflects the new filter; the
     * reload clears the restored-filters flag.
     */
    val locationFilterChangeListener: () -> Unit = {
        addToHistoryStorage()
        reloadDataAfterParametersChanged()
    }

    /**
     * Methods with empty default bodies are optional for implementers; the rest must be provided.
     */
    interface AdsListControllerCallback {
        fun onStateLoading(initialLoad: Boolean)
        fun onStateLoaded(initialLoad: Boolean)
        fun onStateEmpty()
        fun onStateError(error: AppError, initialLoad: Boolean)
        fun onStateExtendedSearch(searchId: String?)
        fun openAdDetails(ad: Ad, nextPageUrl: String?, noOfAds: Int)
        fun totalNumberOfAdsChanged()
        fun getPositionByAdId(adId: String): Int
        fun scrollToPosition(position: Int)
        fun buildList()
        fun scrollToPositionAfterFetch()
        fun showFeedbackToUser(message: Int)
        fun showFeedbackToUser(message: String?)
        fun onReloadData() {}
        fun onFeedTheDogClicked() {}
        fun refreshSortingOptions() {}
        fun showObservedSearchLimit() {}
    }

    /**
     * The provider is called on every access, so each use gets the owner current at that moment.
     */
    val viewLifecycleOwner
        get() = viewLifecycleOwnerProvider()

    val nextPageUrl: String?
        get() = dataViewModel.nextPageUrl.value

    /**
     * reloadData resets this to false; no code here sets it to true.
     */
    var endReached: Boolean = false

    /**
     * The getter builds a new lambda on each read, and each one forwards to the callback.
     */
    override val onFeedTheDogClicked
        get() = {
            callback.onFeedTheDogClicked()
        }

    val totalRows
        get() = dataViewModel.totalNumberOfAds.value

    /**
     * A null or empty category id falls back to "0". Added fields replace any global field with
     * the same key, and values from the removed fields may then be carried over.
     */
    private fun addExtraFields(categoryId: String?) {
        val fields = paramFieldsController.fields
        // Non-global fields are taken out and replaced by the fields of the given category
        val removedFields = fields.remove { !it.value.global }
        val fieldsToAdd = search.getSearchFieldsDefinitionForCategory(categoryId?.takeIf { it.isNotEmpty() } ?: "0")
        for (field in fieldsToAdd) {
            field.visible = true
            fields[field.key] = field
        }
        transferOldValuesToNewParamsIfSameRanges(fields, removedFields)
    }

    /**
     * Only the five listed state types reach the callback; any other state is ignored, and
     * refreshing the sorting options happens only on an initial load.
     */
    private fun handleLoadingState(result: AdsViewState) {
        if (result is AdsViewState.Loading) {
            callback.onStateLoading(result.initialLoad)
        } else if (result is AdsViewState.Loaded) {
            callback.onStateLoaded(result.initialLoad)
            if (result.initialLoad) {
                callback.refreshSortingOptions()
            }
        } else if (result is AdsViewState.Empty) {
            callback.onStateEmpty()
        } else if (result is AdsViewState.Error) {
            callback.onStateError(AppError(result.error), result.initialLoad)
        } else if (result is AdsViewState.ExtendedSearch) {
            callback.onStateExtendedSearch(result.searchId)
        }
    }

    /**
     * The new default category field's own value, not the old one, decides which extra fields are
     * loaded before the view type is reset and data reloads.
     */
    suspend fun clearCategory() {
        val fields = paramFieldsController.fields
        fields["category_id"] = defaultParameterFactory.createCategoryField()
        val categoryId = fields["category_id"]?.value
        addExtraFields(categoryId)

        setDefaultViewType()
        reloadDataAfterParametersChanged()
    }

    private suspend fun setDefaultViewType() {
        viewTypeManager.setDefaultView()
    }

    override fun isFavoriteAd(ad: Ad): Boolean = dataViewModel.isObserved(ad.id)

    override fun isJobsAdAlreadyVisited(adId: String): Boolean {
        // A null visited set counts as not visited.
        return dataViewModel.visitedJobsAds?.contains(adId) ?: false
    }

    /**
     * Each collector handles only the latest emission, and null values are skipped, so no callback
     * fires for them.
     */
    open fun observe() {
        viewLifecycleOwner.collectLatestLifecycleFlow(dataViewModel.adsViewState) { viewState ->
            viewState?.let {
                handleLoadingState(it)
            }
        }

        viewLifecycleOwner.collectLatestLifecycleFlow(dataViewModel.advertsDefinition) { advertsDefinition ->
            advertsDefinition?.config?.targeting?.let {
                // Null targeting values are filtered out first, which makes the non-null assertion
                // in mapValues hold.
                adTargeting.setListingParameters(it.filterValues { it != null }.mapValues { it.value!! })
            }
        }

        viewLifecycleOwner.collectLatestLifecycleFlow(dataViewModel.nextPageUrl) { nextLink ->
            nextLink?.let {
                callback.scrollToPositionAfterFetch()
            }
        }

        viewLifecycleOwner.collectLatestLifecycleFlow(dataViewModel.totalNumberOfAds) {
            callback.totalNumberOfAdsChanged()
        }
    }

    override fun onAdClick(ad: Ad) {
        // The full ad list is handed over before opening details, and job ad visits are saved so
        // isJobsAdAlreadyVisited reports them.
        currentAdsController.adList = dataViewModel.allAds.value
        if (ad.isJobAd) {
            dataViewModel.saveAdVisit(ad.id)
        }
        showAdDetails(ad)
    }

    private fun showAdDetails(ad: Ad) {
        callback.openAdDetails(ad, dataViewModel.nextPageUrl.value, totalRows)
    }

    fun onCategorySelected(
        item: SimpleCategory,
        parents: List<SimpleCategory>
    ) {
        // Steps run in a fixed order: category fields, view type, category-specific fields,
        // history, and finally the reload that uses them all.
        search.setCategoryFieldAndOtherFields(item, parents.toMutableList())
        viewTypeManager.setCategoryViewType(item.type, item.viewType)
        addExtraFields(item.id)
        addToHistoryStorage()
        reloadDataAfterParametersChanged()
    }

    /**
     * If there are two same types of params, transfer values from old to new field.
     * This is used when the user changes category and the old values are retained.
     */
    private fun transferOldValuesToNewParamsIfSameRanges(
        newFields: Map<String, ApiParameterField>,
        oldFields: Map<String, ApiParameterField>
    ) {
        // Only keys present in both maps are considered, and a pair qualifies when hasEqualsValues
        // holds or both fields are price view types, for example a price field kept across
        // categories.
        for ((key, oldField) in oldFields) {
            val newField = newFields[key]
            if (newField != null &&
                (newField.hasEqualsValues(oldField) ||
                        (newField.isPriceViewType() && oldField.isPriceViewType()))
            ) {
                oldField.copyTo(newField)
            }
        }
    }

    fun addToHistoryStorage() {
        // An empty or null query is not saved to history.
        paramFieldsController.getQuery().let {
            if (it.value.isNullOrEmpty())
                return
            historyStorage.addToSearchHistory(it.value!!, paramFieldsController.fields)
        }
    }

    override fun onClearRestoredFiltersClicked() {
        // The keyword is read before the fields are reset so it can be written back after the
        // defaults replace it.
        val keyword = paramFieldsController.getQuery().value
        tracker.event("keyword_search_revert_filters") {
            keyword(keyword)
        }

        val fields = defaultParameterFactory.createDefaultParameterFields()
        paramFieldsController.setSearchFields(fields)
        search.setQueryParameterFieldValue(keyword)
        paramFieldsController.setField(defaultParameterFactory.createDistanceField())
        dataViewModel.clearInnerFlags()
        // reloadData is called directly, so clearCampaignSource and the filtersWereRestored
        // assignment in reloadDataAfterParametersChanged are skipped.
        reloadData()
    }

    override fun onFavoriteButtonPressed(ad: Ad) {
        // The favourite state is checked before favouriteButtonPressed toggles it, so removal and
        // addition are tracked as different events.
        if (isFavoriteAd(ad)) {
            tracker.event("favourite_ad_deleted") {
                ad(ad)
                keyword(paramFieldsController.getQuery().value)
                touchPointButton("single")
            }
        } else {
            tracker.event("favourite_ad_click") {
                ad(ad)
                keyword(paramFieldsController.getQuery().value)
                adSellWithDelivery(ad, dataViewModel.deliveryAvailable)
                adPosition(currentAdsController.indexOfAdId(ad.id))
                orderType(paramFieldsController.fields)
                typeOfSearchSuggestion(ad.searchSuggestionType)
                ad.adListSource?.let { searchReason(it) }
            }
        }

        dataViewModel.favouriteButtonPressed(ad)
    }

    open fun reloadData() {
        endReached = false
        dataViewModel.clearSessionCampaignSource()
        dataViewModel.clearHelpers()
        dataViewModel.clearTileManager()
        dataViewModel.invalidate()
        callback.onReloadData()
    }

    /**
     * The flag is assigned after the reload, and the default of false means most callers clear it.
     */
    open fun reloadDataAfterParametersChanged(filtersWereRestored: Boolean = false) {
        dataViewModel.clearCampaignSource()
        dataViewModel.clearInnerFlags()
        reloadData()
        dataViewModel.filtersWereRestored = filtersWereRestored
    }

    /**
     * Unlike onCategorySelected, this neither saves history nor reloads; a null id skips the
     * category lookup and loads the fields for "0".
     */
    fun setCategory(item: SuggestionCategoryData) {
        search.setCategoryField(item.id, item.label.orEmpty())
        val categoryId = item.id
        val category = categoryId?.let { id -> categories.findCategory(id) }
        category?.run { viewTypeManager.setCategoryViewType(this) }

        addExtraFields(categoryId)
    }

    /**
     * Falls back to the default view when no category is set or its id is not found.
     */
    suspend fun setProperViewType() {
        val categoryField = paramFieldsController.getCategory()
        if (categoryField.isCategorySet) {
            val category = categoryField.value?.let { categories.findCategory(it) }
            if (category != null) {
                viewTypeManager.setCategoryViewType(category)
            } else {
                setDefaultViewType()
            }
        } else {
            setDefaultViewType()
        }
    }
}

/**
 * True for the source "expand_results" or any source containing "extended_search_", the prefix
 * handleExtendedSearch builds; a null source gives false.
 */
val Ad.isExtendedSearchResult: Boolean
	get() = "expand_results" == campaignSource || (campaignSource?.contains("extended_search_") ?: false)
