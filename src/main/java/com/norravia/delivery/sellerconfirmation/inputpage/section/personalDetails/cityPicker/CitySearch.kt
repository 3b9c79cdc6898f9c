/*
 * Shows a city search screen: the view model's state is collected into Compose and handed, with
 * the view model's search and clear actions, to the shared SearchScreen, while result clicks and
 * cancel go straight to the caller's callbacks.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.personalDetails.cityPicker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.norravia.delivery.sectionflow.api.models.response.City
import com.norravia.delivery.checkout.inputpage.search.SearchScreen
import com.norravia.ui.R

@Composable
internal fun CitySearch(
    viewModel: CityPickerViewModel,
    onCitySelected: (City) -> Unit,
    onCancelClick: () -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED, so state changes recompose only
    // while the screen is visible.
    val state by viewModel.state.collectAsStateWithLifecycle()
    SearchScreen(
        queryState = state.queryState,
        searchResultsState = state.resultsState,
        search = viewModel::search,
        clearSearch = viewModel::clearSearch,
        toSearchResult = City::toSearchResult,
        onResultClick = onCitySelected,
        onCancelClick = onCancelClick,
        errorMessage = R.string.dlv_citypicker_city_error,
        initialMessage = R.string.dlv_citypicker_city_initial,
        noResultsMessage = R.string.dlv_citypicker_pickup_point_no_matches,
        resultHeader = R.string.dlv_citypicker_pickup_point_result_header,
        queryPlaceholder = R.string.dlv_citypicker_city_placeholder,
    )
}
