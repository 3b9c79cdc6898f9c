/*
 * Hosts the ad filter screen, built in Compose from the view model's uiState, and turns its
 * callbacks into view model calls or launches of other activities. Results from the category,
 * location and multi-select choosers are passed back into the view model. A toolbar menu item
 * clears all filters. When the view model emits on onFiltersApplied, the activity tracks the
 * chosen fields, returns them to its caller under the "PARAMS" extra with RESULT_OK, and finishes.
 */
package com.norravia.listing.filters

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.VisibleForTesting
import androidx.core.view.MenuProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.actions.Actions
import com.norravia.common.category.CategoryFilteringActivityContract
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.location.Location
import com.norravia.common.parameter.ApiParameterField
import com.norravia.common.parameter.ValueApiParameterField
import com.norravia.common.parameter.immutable.toParamField
import com.norravia.common.parameter.toStringMap
import com.norravia.common.parameter.tracker.filtersCount
import com.norravia.common.parameter.tracker.orderType
import com.norravia.common.parameter.tracker.paramFields
import com.norravia.common.util.Tracker
import com.norravia.customtabshelper.CustomTabsHelper
import com.norravia.design.core.compose.OlxTheme
import com.norravia.listing.filters.compose.AdsFilteringScreen
import com.norravia.listing.filters.compose.LoadingScreen
import com.norravia.listing.filters.data.FieldEvent
import com.norravia.listing.filters.data.onValueFieldChange
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AdsFilteringActivity : Hilt_AdsFilteringActivity() {

    @Inject
    lateinit var experimentHelper: ExperimentHelper

    @Inject
    lateinit var tracker: Tracker

    @VisibleForTesting
    internal val viewModel: AdsFilteringViewModel by viewModels()

    /**
     * Handles only R.id.action_clear and returns false for every other item, so those stay with
     * the activity's other menu handling.
     */
    class FilterMenu(private val onClearAllFilters: () -> Unit) :
        MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.menu_filtering, menu)
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            return when (menuItem.itemId) {
                R.id.action_clear -> {
                    onClearAllFilters()
                    true
                }
                else -> false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            OlxTheme {
                val uiState = viewModel.uiState.collectAsStateWithLifecycle()

                // While loading, only LoadingScreen is shown. Otherwise callbacks that just change
                // state go straight to the view model. Callbacks that must start another activity
                // go through this activity's methods.
                if (uiState.value.loading) LoadingScreen()
                else AdsFilteringScreen(
                    state = uiState.value,
                    onCategoryClick = ::onCategoryClick,
                    onLocationClick = ::onLocationClick,
                    onViewTypeChange = viewModel::updateViewType,
                    onCategoryUpdate = viewModel::updateCategory,
                    onFieldUpdate = viewModel::updateFields,
                    onMultiSelectClick = ::onMultiSelectClick,
                    onSortAdsLinkClick = ::onSortAdsLinkClick,
                    onTrackEvent = viewModel::trackEvent,
                    onSubmit = viewModel::applyFilters,
                )
            }
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(com.norravia.ui.R.drawable.olx_ic_close_thick)
        setResizeScrollingBehavior()
        // The clear action only calls the view model; the screen updates through uiState.
        addMenuProvider(FilterMenu(onClearAllFilters = viewModel::clearAllFilters))
        // Each emission of onFiltersApplied finishes this activity through onFiltersApplied, so
        // nothing after it runs on this screen.
        collectLatestLifecycleFlow(viewModel.onFiltersApplied, ::onFiltersApplied)
    }
    /**
     * The result launchers are created as fields, so they are registered while the activity is
     * constructed; the Activity Result API requires registration before the activity is started. A
     * null result, such as a cancelled pick, changes nothing.
     */
    private val categoryLauncher =
        registerForActivityResult(CategoryFilteringActivityContract) { data ->
            data?.let {
                viewModel.handleCategoryResult(
                    category = data.selectedCategory,
                    parentCategories = data.parentCategories
                )
            }
        }

    private fun onCategoryClick() {
        // If params has no "category_id" entry, the picker is opened with "0" as the current
        // category. The whole params map is also sent as strings for its counters.
        val categoryField = viewModel.params["category_id"]
        val userAttributes = viewModel.params.toStringMap()
        categoryLauncher.launch(
            CategoryFilteringActivityContract.Params(
                currentCategoryId = categoryField?.value ?: "0",
                counterParams = userAttributes,
            )
        )
        // The tracked category id is the one before the change, and it may be null.
        tracker.event(EVENT_CATEGORY_CHANGE_CLICK) { categoryId(categoryField?.value) }
    }

    private fun onFiltersApplied(fields: HashMap<String, ApiParameterField>) {
        tracker.event(EVENT_FILTERS_SHOW_RESULT_CLICK) {
            paramFields(fields)
            filtersCount(fields)
            orderType(fields)
        }
        // The fields go into the HashMap putExtra overload. finish() comes after setResult so the
        // caller receives this result and not the default cancel.
        setResult(Activity.RESULT_OK, Intent().apply { putExtra("PARAMS", fields) })
        finish()
    }

    /**
     * Only a result whose data holds a Location under "location" updates the view model. Any other
     * result is ignored.
     */
    private val locationChooserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.getParcelableExtra<Location>("location")?.let { location ->
                viewModel.handleLocationResult(location)
            }
        }

    private fun onLocationClick() {
        locationChooserLauncher.launch(Actions.locationChooser(this@AdsFilteringActivity))
        tracker.event(EVENT_LOCATION_CHANGE_CLICK)
    }

    /**
     * The chosen values come back with their field key and pass through onValueFieldChange, which
     * is built on updateFields, the same update path the screen uses.
     */
    private val multiParamChooserLauncher =
        registerForActivityResult(MultiParamChooserActivity.MultiParamChooserActivityContract) { result ->
            result?.let {
                (viewModel::updateFields).onValueFieldChange
                    .invoke(result.key, result.selectedValues)
            }
        }

    private fun onMultiSelectClick(key: String) {
        val currentUiState = viewModel.uiState.value
        // The field is read from the current UI state. The chooser opens only if it converts to a
        // ValueApiParameterField.
        val valueField = currentUiState.fields[key]?.toParamField() as? ValueApiParameterField
        valueField?.let { multiParamChooserLauncher.launch(it) }
        // The click is tracked even when no chooser was opened.
        viewModel.trackEvent(FieldEvent.OnMultiSelectClick(key))
    }

    private fun onSortAdsLinkClick() {
        // The sorting explanation URL is a string resource, opened in a custom tab.
        val sortingExplanationUrl =
            getString(com.norravia.ui.R.string.ad_filter_sorting_explanation_url)
        CustomTabsHelper.openCustomTab(this, sortingExplanationUrl)
    }

    companion object {
        private const val EVENT_CATEGORY_CHANGE_CLICK = "category_change_click"
        private const val EVENT_LOCATION_CHANGE_CLICK = "location_change_click"
        private const val EVENT_FILTERS_SHOW_RESULT_CLICK = "filters_show_result_click"
    }
}
