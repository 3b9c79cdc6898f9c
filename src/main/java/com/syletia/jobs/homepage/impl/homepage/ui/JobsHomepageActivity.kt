/*
 * Hosts the jobs homepage: it renders a Compose screen from the view model's UI state and connects
 * every screen callback either to the view model or to one of two routers. Clicks that leave the
 * screen first notify the view model and then navigate. Screens opened for a result report back
 * through JobsHomepageActivityResultActions into the handler methods here, which pass the chosen
 * category, location, filters or login outcome on to the view model or to routing. A separate
 * stream of one-shot events from the view model drives search navigation and favourite toasts.
 */
package com.syletia.jobs.homepage.impl.homepage.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.core.content.IntentCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.common.category.CategoryFilteringActivityContract
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.location.Location
import com.norravia.common.parameter.ApiParameterField
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.R
import com.norravia.ui.widget.showToast
import com.syletia.jobs.homepage.impl.homepage.domain.model.FeaturedCategory
import com.syletia.jobs.homepage.impl.homepage.ui.actions.JobsHomepageActions
import com.syletia.jobs.homepage.impl.homepage.ui.actions.JobsHomepageFeaturesActions
import com.syletia.jobs.homepage.impl.homepage.ui.actions.JobsHomepageMainActions
import com.syletia.jobs.homepage.impl.homepage.ui.actions.JobsHomepageSearchActions
import com.syletia.jobs.homepage.impl.homepage.ui.actions.JobsHomepageSearchBarActions
import com.syletia.jobs.homepage.impl.homepage.ui.actions.JobsHomepageSearchButtonsActions
import com.syletia.jobs.homepage.impl.homepage.ui.actions.JobsHomepageSearchLocationActions
import com.syletia.jobs.homepage.impl.homepage.ui.helpers.routing.JobsHomepageActivityResultActions
import com.syletia.jobs.homepage.impl.homepage.ui.helpers.routing.JobsHomepageRouting
import com.syletia.jobs.homepage.impl.homepage.ui.helpers.routing.JobsHomepageRoutingWithResult
import com.syletia.jobs.homepage.impl.homepage.ui.model.JobFeatureItem
import com.syletia.jobs.homepage.impl.homepage.ui.views.JobsHomepageScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt fills the injected factories during super.onCreate, so they can only be used after that
 * call returns.
 */
@AndroidEntryPoint
class JobsHomepageActivity : Hilt_JobsHomepageActivity() {

    companion object {
        /**
         * The location screen's result Intent carries its Location extra under this key; if the
         * key does not match, locationSelected reads null and keeps the old location.
         */
        private const val RESULT_LOCATION_OBJECT = "location"
    }

    /**
     * The view model is scoped to this activity and outlives configuration changes, while both
     * routers are rebuilt on every onCreate.
     */
    private val viewModel: JobsHomepageViewModel by viewModels()

    @Inject
    lateinit var routingFactory: JobsHomepageRouting.Factory
    /**
     * Assigned only in initializeRouting; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var routing: JobsHomepageRouting

    @Inject
    lateinit var routingWithResultFactory: JobsHomepageRoutingWithResult.Factory
    private lateinit var routingWithResult: JobsHomepageRoutingWithResult

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Has to run before setContent, because SetupView binds method references such as
        // routing::openJobAdScreen, and those evaluate the lateinit receivers right away.
        initializeRouting()
        setEventListeners()

        setContent {
            SetupView()
        }
    }

    @Composable
    private fun SetupView() {
        OlxTheme {
            // Collection pauses while the activity is below STARTED, and each new state recomposes
            // the screen.
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            // Callbacks that only change state go straight to the view model. Those that open
            // another screen go through the activity's methods so that tracking happens before
            // navigation.
            JobsHomepageScreen(
                uiState = uiState,
                jobsHomepageActions = JobsHomepageActions(
                    JobsHomepageMainActions(
                        onBackNavigationClicked = this::backNavigationClicked,
                        onJobCategoryClick = this::jobCategoryClicked,
                        onAllCategoriesButtonClick = this::seeAllJobsCategoriesButtonClicked,
                        onFeaturedEmployerClicked = this::featuredEmployerClicked,
                        onFeaturedArticleClicked = this::featuredArticleClicked,
                        onRecentSearchItemClicked = viewModel::recentSearchClicked,
                        onRecentSearchFavoriteItemClicked = viewModel::recentSearchFavoriteToggleClicked,
                        onRecommendedAdItemClicked = routing::openJobAdScreen,
                        onRecommendedAdFavoriteToggleClicked = viewModel::recommendedAdFavoriteToggleClicked
                    ),
                    JobsHomepageSearchActions(
                        jobsHomepageSearchBarActions = JobsHomepageSearchBarActions(
                            onRecentSearchMenuItem = viewModel::recentSearchMenuItemClicked,
                            onRemoveRecentSearchMenuItem = viewModel::removeRecentSearchMenuItemClicked,
                            onSuggestedSearchMenuItem = viewModel::suggestedSearchMenuItemClicked,
                            onSearchQueryTextInput = viewModel::searchQueryTextInputClicked,
                            onSearchQueryTextChanged = viewModel::searchQueryChanged
                        ),
                        jobsHomepageSearchLocationActions = JobsHomepageSearchLocationActions(
                            onLocationFieldClicked = this::locationFieldClicked,
                            onLocationRemoveClicked = this::locationRemoveClicked,
                            onDistanceMenuExpended = viewModel::distanceMenuExpended,
                            onDistanceSelected = viewModel::distanceSelected
                        ),
                        jobsHomepageSearchButtonsActions = JobsHomepageSearchButtonsActions(
                            onSeeMoreFiltersButtonClicked = this::seeMoreFiltersButtonClicked,
                            onSearchButtonClicked = viewModel::searchButtonClicked
                        )
                    ),
                    JobsHomepageFeaturesActions(
                        onJobFeatureItemClicked = this::jobFeatureItemClicked,
                        onCandidateProfileClicked = routingWithResult::openLoginOnCreateAccountScreen
                    )
                )
            )
        }
    }

    /**
     * Opens the home screen and then finishes, so back navigation never returns to this activity.
     */
    internal fun backNavigationClicked() {
        viewModel.backNavigationClicked()
        routing.openHomeScreen()
        finish()
    }

    /**
     * A category without subcategories skips the picker and opens search results for its id
     * directly.
     */
    internal fun jobCategoryClicked(category: FeaturedCategory) {
        viewModel.jobsCategoryClicked(category.id)
        openCategorySelectionScreen(category.id, category.hasSubcategories)
    }

    /**
     * No hasSubcategories is passed, so the default of true always opens the picker, even when
     * categoryId is null.
     */
    internal fun seeAllJobsCategoriesButtonClicked(categoryId: String?) {
        viewModel.seeAllJobsCategoriesButtonClicked(categoryId)
        openCategorySelectionScreen(categoryId)
    }

    internal fun featuredEmployerClicked(employerUuid: String, employerId: Int) {
        viewModel.featuredEmployerClicked()
        routing.openEmployerScreen(employerUuid, employerId)
    }

    internal fun featuredArticleClicked(url: String) {
        viewModel.featuredArticleClicked()
        routing.openFeaturedArticleScreen(url)
    }

    /**
     * The view model is always notified, but the filter screen opens only in the Success state,
     * seeded with the current query's detail parameters. In any other state nothing opens.
     */
    internal fun seeMoreFiltersButtonClicked() {
        viewModel.seeMoreFiltersButtonClicked()
        (viewModel.uiState.value as? JobsHomepageViewModel.UiState.Success)?.let { uiState ->
            val selectedFilters = uiState.searchBarState.queryParams.details
            routingWithResult.openFiltersSelectionScreen(selectedFilters)
        }
    }

    /**
     * A null result leaves the applied filters unchanged.
     */
    internal fun filtersSelected(result: Map<String, ApiParameterField>?) {
        result?.let {
            viewModel.filtersApplied(it)
        }
    }

    internal fun locationFieldClicked() {
        viewModel.locationFieldClicked()
        routingWithResult.openLocationSelectionScreen()
    }

    /**
     * Clears the location by sending null through the same view model call used for a picked
     * location.
     */
    internal fun locationRemoveClicked() {
        viewModel.locationSelected(null)
    }

    /**
     * With ("5", false) it opens search results for "5". With (null, false) it does nothing. With
     * (null, true) it opens the picker with no category preselected.
     */
    private fun openCategorySelectionScreen(categoryId: String? = null, hasSubcategories: Boolean = true) {
        if (hasSubcategories) {
            routingWithResult.openCategorySelectionScreen(categoryId)
        } else {
            categoryId?.let { routing.openSearchResultScreenByCategory(it) }
        }
    }

    /**
     * If the result, its selected category or the id is null, nothing happens.
     */
    internal fun jobCategorySelected(result: CategoryFilteringActivityContract.Results?) {
        result?.selectedCategory?.id?.let { categoryId -> routing.openSearchResultScreenByCategory(categoryId) }
    }

    /**
     * A location is applied only when the result code is RESULT_OK, data is present and a Location
     * sits under RESULT_LOCATION_OBJECT. Any other result keeps the current location.
     */
    internal fun locationSelected(result: ActivityResult?) {
        if (result?.resultCode == RESULT_OK) {
            result.data?.let { data ->
                IntentCompat.getParcelableExtra(data, RESULT_LOCATION_OBJECT, Location::class.java)?.let {
                    viewModel.locationSelected(it)
                }
            }
        }
    }

    /**
     * Only RESULT_OK counts as a successful login or account creation; every other result code is
     * ignored.
     */
    internal fun userLoggedInOrCreatedAccount(result: ActivityResult?) {
        if (result?.resultCode == RESULT_OK) {
            viewModel.userLoginSuccessfully()
        }
    }

    /**
     * The view model hears the click before navigation, and each of the four items shown maps to
     * exactly one destination.
     */
    internal fun jobFeatureItemClicked(jobFeatureItem: JobFeatureItem) {
        viewModel.jobFeatureItemClicked(jobFeatureItem)
        when (jobFeatureItem) {
            JobFeatureItem.CandidateProfile -> routing.openCandidateProfileScreen()
            JobFeatureItem.Notifications -> routing.openNotificationsSettingsScreen()
            JobFeatureItem.JobPreferences -> routing.openJobPreferencesScreen()
            JobFeatureItem.MyApplications -> routing.openMyApplicationsScreen()
        }
    }

    /**
     * Both routers are bound to this activity. The result router also gets the four handlers
     * above, which is how results from the category, login, location and filter screens find their
     * way back here.
     */
    private fun initializeRouting() {
        routing = routingFactory.create(activity = this)
        routingWithResult = routingWithResultFactory.create(
            activity = this,
            actionResultActions = JobsHomepageActivityResultActions(
                onJobCategorySelected = this::jobCategorySelected,
                onUserLoggedInOrCreatedAccount = this::userLoggedInOrCreatedAccount,
                onLocationSelected = this::locationSelected,
                onFiltersSelected = this::filtersSelected
            )
        )
    }

    private fun setEventListeners() {
        // Turns one-shot view model events into navigation or toasts, and only while the lifecycle
        // allows collection, so an event is not acted on while the activity is in the background.
        collectLatestLifecycleFlow(lifecycleFlow = viewModel.uiEvent) { event ->
            when (event) {
                is JobsHomepageViewModel.UiEvent.OpenSearchListingWithRecentSearch -> {
                    // Opens the search results with the recent search's stored parameters rather
                    // than a plain text query.
                    routing.openSearchResultsScreenByRecentSearch(event.recentSearch)
                }
                is JobsHomepageViewModel.UiEvent.OpenSearchListingWithQuery -> {
                    routing.openSearchResultsScreenByQuery(event.queryText)
                }
                is JobsHomepageViewModel.UiEvent.SavingFavoriteSucceed -> {
                    // Saving and removing favourites each have their own success toast, while both
                    // failure cases share the generic error message.
                    showToast(this, R.string.added_to_observed)
                }
                is JobsHomepageViewModel.UiEvent.SavingFavoriteFailed -> {
                    showToast(this, R.string.error_default)
                }
                is JobsHomepageViewModel.UiEvent.RemovingFavoriteSucceed -> {
                    showToast(this, R.string.removed_from_observed)
                }
                is JobsHomepageViewModel.UiEvent.RemovingFavoriteFailed -> {
                    showToast(this, R.string.error_default)
                }
            }
        }
    }
}
