/*
 * Renders the search result filter bar from the fragment's data view model state and sends each
 * bar interaction back to the fragment, tracking location and distance clicks first.
 */
package pl.norravia.searchresult

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.norravia.actions.Actions
import com.norravia.design.core.compose.localExperimentHelper
import com.norravia.listing.compose.FilterBar

@Composable
internal fun SearchResultFilterBar(fragment: SearchResultFragment) {
    val uiState by fragment.dataViewModel.uiState.collectAsStateWithLifecycle()
    // derivedStateOf recomposes the bar only when the current params change, not on every other
    // state update.
    val filterBarFields by remember { derivedStateOf { uiState.currentParams } }

    FilterBar(
        fields = filterBarFields,
        isSearchResultMainFilterEnabled = localExperimentHelper.current.isBVariantOfABExperiment("DE-2578"),
        onMainFilterItemClicked = fragment::onMainFilterBarClick,
        onCategoryClicked = fragment::onFilterBarCategoryClick,
        onLocationClicked = {
            fragment.tracker.event("location_change_click")
            fragment.locationChooserLauncher.launch(Actions.locationChooser(fragment.requireContext()))
        },
        onDistanceClicked = {
            fragment.tracker.event("distance_change_click")
        },
        onDistanceSelected = fragment::onDistanceChange,
        onParamsClicked = { fragment.onFilterBarParamClick() },
        onParamClearClicked = fragment::onFilterBarParamClear,
        onCategoryClearClicked = fragment::onFilterBarCategoryClear,
        onLocationClearClicked = fragment::onFilterBarLocationClear
    )
}
