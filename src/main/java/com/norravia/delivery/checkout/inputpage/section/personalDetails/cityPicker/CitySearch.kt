/*
 * Renders a city search screen by feeding the picker view model's query and results state into the
 * shared SearchScreen, wiring its search and clear actions back to the view model and passing a
 * chosen City or a cancel out to the caller.
 */
package com.norravia.delivery.checkout.inputpage.section.personalDetails.cityPicker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.norravia.delivery.checkout.inputpage.search.SearchScreen
import com.norravia.delivery.sectionflow.api.models.response.City
import com.norravia.ui.R

@Composable
internal fun CitySearch(
    viewModel: CityPickerViewModel,
    onCitySelected: (City) -> Unit,
    onCancelClick: () -> Unit
) {
    // Collects state only while the lifecycle is at least STARTED, so each new emission recomposes
    // this screen with fresh query and results.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val queryState = state.queryState
    val resultsState = state.resultsState

    SearchScreen(
        queryState = queryState,
        searchResultsState = resultsState,
        search = viewModel::search,
        clearSearch = viewModel::clearSearch,
        toSearchResult = City::toSearchResult,
        onResultClick = onCitySelected,
        onCancelClick = onCancelClick,
        errorMessage = R.string.dlv_citypicker_city_error,
        initialMessage = R.string.dlv_citypicker_city_initial,
        noResultsMessage = R.string.dlv_citypicker_pickup_point_no_matches,
        resultHeader = R.string.dlv_citypicker_pickup_point_result_header,
        queryPlaceholder = R.string.dlv_citypicker_city_placeholder
    )
}
