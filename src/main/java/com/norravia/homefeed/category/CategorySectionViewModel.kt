/*
 * Backs the home feed's category section by exposing the category list, the category colors and
 * one promo category as state flows, and by turning taps on categories into search-state changes,
 * tracking events and one-shot UiEvents. Selection handlers first rewrite the shared search state
 * (param fields, view type, category, query) through the injected controllers, then send a
 * UiEvents value over a channel that the screen collects as uiEvents. Feature flags are read
 * lazily once and then kept, so they decide branches for the ViewModel's whole lifetime.
 */
package com.norravia.homefeed.category

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.category.CategoriesProvider
import com.norravia.common.category.model.CategoriesColors
import com.norravia.common.category.model.Category
import com.norravia.common.category.model.PromoCategory
import com.norravia.common.category.model.SimpleCategory
import com.norravia.common.category.toSimpleCategory
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.parameter.DefaultParameterFactory
import com.norravia.common.parameter.ParamFieldsControllerHelper
import com.norravia.common.parameter.ParametersController
import com.norravia.common.parameter.isLocation
import com.norravia.common.search.Search
import com.norravia.common.tracker.extraData
import com.norravia.common.util.Tracker
import com.norravia.listing.ViewTypeManager
import com.syletia.jobs.homepage.JobsHomepageHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class CategorySectionViewModel @Inject constructor(
    private val categories: CategoriesProvider,
    private val tracker: Tracker,
    private val experimentHelper: ExperimentHelper,
    private val defaultParameterFactory: DefaultParameterFactory,
    private val paramFieldsControllerHelper: ParamFieldsControllerHelper,
    private val parametersController: ParametersController,
    private val viewTypeManager: ViewTypeManager,
    private val search: Search,
    private val userSession: UserSession,
    private val jobsHomepageHelper: JobsHomepageHelper
) : ViewModel() {

    /**
     * A default Channel() is rendezvous, so each send in a launched coroutine waits until the UI
     * collects it, and receiveAsFlow hands each event to one collector only.
     */
    private val _uiEvents: Channel<UiEvents> = Channel()

    val uiEvents: Flow<UiEvents> = _uiEvents.receiveAsFlow()

    val categoriesList: StateFlow<List<Category>> = categories.categoriesFlow()
    val categoriesColors: StateFlow<CategoriesColors>
    val promoCategory: StateFlow<PromoCategory?>

    /**
     * The flag is read on first access and cached for this ViewModel's lifetime, so later flag
     * changes are not seen.
     */
    val isFeedTheDogEnabled: Boolean by lazy {
        experimentHelper.isFeatureFlagEnabled("MART-734")
    }

    private val isCandidateProfileCategoryEnabled by lazy {
        experimentHelper.isFeatureFlagEnabled("JOBS-1225")
    }

    private val isJobsHomepageEnabled: Boolean by lazy {
        jobsHomepageHelper.isJobsHomepageActive()
    }

    init {
        // Null colors are dropped. Lazily starts collecting at the first subscriber and keeps
        // going until viewModelScope ends, and a default CategoriesColors() is shown until real
        // colors arrive.
        val flow = categories.categoriesColors.filterNotNull()
        categoriesColors = flow.stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            CategoriesColors()
        )

        // Each upstream emission picks a new random promo, and a null or empty list yields null.
        promoCategory = categories.promoCategories.map {
            it?.randomOrNull()
        }.stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            null
        )
    }

    /**
     * Returns the search state to the root category by clearing every non-location field,
     * restoring the default currency code, and setting the default view in a coroutine. If the
     * root category isn't found, only the query field is reset.
     */
    private fun resetCategoryAndViewType() {
        val rootCategory = categories.findCategory(ROOT_CATEGORY_ID)
        if (rootCategory != null) {
            val paramFieldsController = paramFieldsControllerHelper.getCurrentParamFieldsController()
            paramFieldsController.fields.values.forEach {
                if (!it.isLocation()) {
                    it.clearValue()
                }
            }
            paramFieldsController.getCurrency()?.value = parametersController.defaultCurrency?.code

            search.setCategoryFieldAndOtherFields(rootCategory.toSimpleCategory(), null)
            viewModelScope.launch { viewTypeManager.setDefaultView() }
        } else {
            search.setQueryParameterFieldValue("")
        }
    }

    fun isLoggedIn(): Boolean {
        return userSession.isUserLoggedIn()
    }

    /**
     * Only the first scroll is tracked, when initialScroll is true.
     */
    fun onCategoryScrolled(initialScroll: Boolean) {
        if (initialScroll) {
            tracker.event(EVENT_CATEGORY_SCROLL)
        }
    }

    fun onCategorySelected(category: SimpleCategory, isSelectedDirectlyOnHomePage: Boolean = false) {
        val paramFieldsController = paramFieldsControllerHelper.getCurrentParamFieldsController()
        // Default fields replace the current ones before the new category is applied, so values
        // from the earlier search are not carried into it.
        paramFieldsController.setSearchFields(defaultParameterFactory.createDefaultParameterFields())

        viewTypeManager.setCategoryViewType(category.type, category.viewType)

        search.setQueryParameterFieldValue(null)
        search.setCategoryFieldAndOtherFields(category, null)

        tracker.event(EVENT_CATEGORY_CHANGE_CLICK) {
            extraData("reason", "homepage")
        }
        tracker.event(EVENT_CATEGORY_HOME_L1_CLICK) {
            extraData("category_id", category.id)
        }

        // Returns early so that only one of the two navigation events is sent.
        if (shouldShowJobsHomepage(category.id, isSelectedDirectlyOnHomePage)) {
            viewModelScope.launch {
                _uiEvents.send(UiEvents.OpenJobsHomepage)
            }
            return
        }

        viewModelScope.launch {
            _uiEvents.send(UiEvents.NavigateSearchResult())
        }
    }

    fun onFeedTheDogCategorySelected() {
        tracker.event(CATEGORY_FEED_THE_DOG) {
            userId()
        }
        viewModelScope.launch {
            _uiEvents.send(UiEvents.OpenWebLink("https://www.promo-campaign.example/"))
        }
    }

    /**
     * Branch order matters. An internal promo with friendly-link results restores search fields
     * and opens results with its campaign source. Otherwise, a candidate-profile promo goes to the
     * dashboard when its flag is on. Anything else opens its linkUrl, including an external promo
     * that has friendly-link results.
     */
    fun onPromoCategorySelected(category: PromoCategory) {
        viewModelScope.launch {
            val friendlyUrlResults = category.friendlyLinksResult
            if (!category.isExternal && friendlyUrlResults != null) {
                search.restoreSearchFieldsFromObservedSearch(
                    FriendlyLinksParameterProvider(
                        friendlyUrlResults
                    )
                )
                _uiEvents.send(UiEvents.NavigateSearchResult(category.campaignSource))
            } else if (category.isCandidateProfileCategory() && isCandidateProfileCategoryEnabled) {
                tracker.trackEvent(EVENT_JOBS_CP_CATEGORY_CLICKED)
                _uiEvents.send(UiEvents.CandidateProfileDashboard)
            } else {
                _uiEvents.send(UiEvents.OpenWebLink(category.linkUrl))
            }
        }
    }

    fun onSeeAllCategories() {
        resetCategoryAndViewType()
        tracker.event(EVENT_CATEGORY_SEE_ALL)
        viewModelScope.launch {
            _uiEvents.send(UiEvents.SeeAllCategories)
        }
    }

    /**
     * Unknown ids are ignored. isSelectedDirectlyOnHomePage stays false here, so this path never
     * opens the jobs homepage.
     */
    fun openCategory(id: String) {
        val category = categories.findCategory(id)
        if (category != null) onCategorySelected(category.toSimpleCategory())
    }

    private fun shouldShowJobsHomepage(
        categoryId: String,
        selectedDirectlyOnHomePage: Boolean
    ): Boolean {
        // True only if some level-1 job category has this id, the tap was direct, and the jobs
        // homepage is active. Example: the id matches a level-1 job category, direct is true and
        // the homepage is enabled, which gives OpenJobsHomepage. The same tap with direct false
        // gives false, and search results open instead. Because && short-circuits, the lazy flag
        // is read only after the earlier checks pass.
        return categories.categories.any {
            it.isJob() && it.level == JOBS_ROOT_CATEGORY_LEVEL && categoryId == it.id && selectedDirectlyOnHomePage && isJobsHomepageEnabled
        }
    }

    /**
     * Sealed, so the collector can handle every one-shot event exhaustively. campaignSource and
     * url carry the data the screen needs.
     */
    sealed class UiEvents {
        class NavigateSearchResult(val campaignSource: String? = null) : UiEvents()
        object SeeAllCategories : UiEvents()
        object CandidateProfileDashboard : UiEvents()
        object OpenJobsHomepage : UiEvents()
        class OpenWebLink(val url: String) : UiEvents()
    }

    companion object {

        private const val EVENT_CATEGORY_SCROLL = "category_scroll"
        private const val EVENT_CATEGORY_CHANGE_CLICK = "category_change_click"
        private const val EVENT_CATEGORY_HOME_L1_CLICK = "home_l1_click"
        private const val EVENT_CATEGORY_SEE_ALL = "show_all_categories"
        private const val EVENT_JOBS_CP_CATEGORY_CLICKED = "home_l1_click_cp"

        private const val ROOT_CATEGORY_ID = "0"
        private const val JOBS_ROOT_CATEGORY_LEVEL = 1
        private const val CATEGORY_FEED_THE_DOG = "fake_category_feed_dog_click"
    }
}
