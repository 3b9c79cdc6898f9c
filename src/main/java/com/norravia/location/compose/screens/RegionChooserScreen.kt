/*
 * Shows a location picker driven by the region view model's state: a centred spinner while
 * loading, an error view on failure, or a lazy list once loaded. The loaded list always starts
 * with a search bar wired to the location chooser view model's search. Below it comes a spinner,
 * the search suggestions, or a region section, depending on the location state. Region rows go to
 * onRegionClick, while every other row picks a place through onLocationSelect.
 */
package com.norravia.location.compose.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norravia.common.location.Location
import com.norravia.design.components.OlxDivider
import com.norravia.design.components.OlxProgressIndicator
import com.norravia.design.core.compose.OlxTheme
import com.norravia.location.compose.Item
import com.norravia.location.compose.MyLocationItem
import com.norravia.location.compose.SearchBar
import com.norravia.location.viewmodels.LocationChooserViewModel
import com.norravia.location.viewmodels.RegionChooserViewModel
import com.norravia.ui.R
import com.norravia.ui.view.OlxError
import pl.norravia.android.controller.toOlxError

@Composable
fun RegionChooserScreen(
    modifier: Modifier = Modifier,
    locationChooserViewModel: LocationChooserViewModel = viewModel(),
    regionChooserViewModel: RegionChooserViewModel = viewModel(),
    listState: LazyListState = rememberLazyListState(),
    onRegionClick: (region :Location) -> Unit,
    onLocationSelect: (location: Location) -> Unit,
    onPermissionsClick: () -> Unit,
) {
    val regionUiState by regionChooserViewModel.uiState.collectAsStateWithLifecycle()
    // Both flows are collected for every region state, but the location state is only read once
    // regions have loaded.
    val locationUiState by locationChooserViewModel.uiState.collectAsStateWithLifecycle()

    // Binding the delegated value to a local val lets the Error and Loaded branches smart-cast it,
    // which a by-delegated property does not allow.
    when (val state = regionUiState) {
        RegionChooserViewModel.UiState.Loading -> Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            OlxProgressIndicator()
        }
        is RegionChooserViewModel.UiState.Error -> OlxError(
            error = state.error.toOlxError(state.retry),
        )
        is RegionChooserViewModel.UiState.Loaded -> RegionChooserContent(
            states = RegionChooserStates(listState, locationUiState, state),
            callbacks = RegionChooserCallbacks(
                onSearchInputChange = locationChooserViewModel::search,
                onRegionClick = onRegionClick,
                onLocationSelect = onLocationSelect,
                onPermissionsClick = onPermissionsClick,
            ),
        )
    }
}

@Composable
private fun RegionChooserContent(
    modifier: Modifier = Modifier,
    states: RegionChooserStates,
    callbacks: RegionChooserCallbacks,
) {
    // The interop connection lets this list take part in nested scrolling with a View-based parent
    // that hosts it.
    LazyColumn(
        modifier = modifier.nestedScroll(rememberNestedScrollInteropConnection()),
        state = states.listState,
    ) {
        item {
            SearchBar(
                modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 8.dp),
                searchInput = states.locationChooserUiState.searchInput,
                onSearchInputChange = callbacks.onSearchInputChange,
            )
        }
        when {
            // Branch order sets priority. A suggestion load hides everything below the search bar.
            // Non-empty search text shows suggestions even when there are none. Regions appear
            // only when the search text is empty.
            states.locationChooserUiState.suggestionsLoading -> item {
                OlxProgressIndicator()
            }
            states.locationChooserUiState.searchInput.isNotEmpty() -> {
                val suggestions = states.locationChooserUiState.locationSuggestions
                itemsIndexed(suggestions) { index, locationSuggestion ->
                    Item(
                        title = locationSuggestion.name,
                        subtitle = locationSuggestion.details,
                        onClick = { callbacks.onLocationSelect(locationSuggestion) },
                    )
                    // Dividers go only between rows. For three suggestions, lastIndex is 2, so
                    // dividers follow indexes 0 and 1.
                    if (index < suggestions.lastIndex) OlxDivider(Modifier.padding(horizontal = 16.dp))
                }
            }
            // When the region list is empty and nothing is typed, only the search bar is shown,
            // without the my-location or whole-country rows.
            states.regionUiState.regions.isNotEmpty() -> regionsList(states, callbacks)
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun RegionChooserScreenPreview() {
    OlxTheme {
        // The preview relies on the default view models that viewModel() supplies.
        RegionChooserScreen(onRegionClick = {}, onLocationSelect = {}, onPermissionsClick = {})
    }
}

private fun LazyListScope.regionsList(
    states: RegionChooserStates,
    callbacks: RegionChooserCallbacks,
) {
    item {
        MyLocationItem(
            modifier = Modifier.padding(horizontal = 16.dp),
            location = states.locationChooserUiState.myLocation,
            onLocationEnabled = callbacks.onPermissionsClick,
            onLocationSelect = callbacks.onLocationSelect,
        )
    }
    item {
        // The label is resolved inside the item because stringResource needs a composable scope.
        // The same text becomes the name of the selected Location.
        val name = stringResource(id = R.string.location_whole_country)
        Item(
            title = name,
            onClick = {
                callbacks.onLocationSelect(Location(name = name))
            }
        )
    }

    val recentLocations = states.locationChooserUiState.recentLocations
    // The header is added only when there are recent locations, so an empty history leaves no
    // empty section.
    if (recentLocations.isNotEmpty()) {
        item {
            RecentLocationsHeader()
        }
        itemsIndexed(recentLocations) { index, locationSuggestion ->
            Item(
                title = locationSuggestion.name,
                subtitle = locationSuggestion.details,
                onClick = { callbacks.onLocationSelect(locationSuggestion) },
            )
            if (index < recentLocations.lastIndex) OlxDivider(Modifier.padding(horizontal = 16.dp))
        }
    }

    item {
        AllRegionsHeader()
    }
    val regions = states.regionUiState.regions
    // Region rows show a chevron and report the tapped region to onRegionClick instead of
    // selecting a location directly.
    itemsIndexed(regions) { index, region ->
        Item(
            title = region.name,
            onClick = { callbacks.onRegionClick(region) },
            chevron = true,
        )
        if (index < regions.lastIndex) OlxDivider(Modifier.padding(horizontal = 16.dp))
    }
}
