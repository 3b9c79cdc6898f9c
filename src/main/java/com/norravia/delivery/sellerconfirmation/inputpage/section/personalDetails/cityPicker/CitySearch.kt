package com.norravia.delivery.sellerconfirmation.inputpage.section.personalDetails.cityPicker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.norravia.delivery.sectionflow.api.models.response.City
import com.norravia.delivery.sellerconfirmation.inputpage.search.SearchScreen
import com.norravia.ui.R

/**
 * Binds the city picker view model to the generic search screen; a picked city goes to the caller,
 * and only the view model changes query and results.
 */
@Composable
fun CitySearch(
    viewModel: CityPickerViewModel,
    onCitySelected: (City) -> Unit,
    onCancelClick: () -> Unit,
) {
    // Collecting with lifecycle awareness stops state updates while the screen is below the
    // started state, so a backgrounded picker does not recompose.
    val state by viewModel.state.collectAsStateWithLifecycle()
    SearchScreen(
        queryState = state.queryState,
        resultsState = state.resultsState,
        search = viewModel::search,
        clearSearch = viewModel::clearSearch,
        toSearchResult = City::toSearchResult,
        onResultClick = onCitySelected,
        onCancelClick = onCancelClick,
        errorMessageRes = R.string.dlv_citypicker_city_error,
        searchInitialMessageRes = R.string.dlv_citypicker_city_initial,
        searchTitleNoResultsRes = R.string.dlv_citypicker_pickup_point_no_matches,
        searchTitleResultRes = R.string.dlv_citypicker_pickup_point_result_header,
        searchTitleInitialRes = R.string.dlv_citypicker_city_placeholder,
    )
}
