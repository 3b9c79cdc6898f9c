/*
 * Runs a three-step location picker (region, then city, then district) in one composable, showing
 * whichever step the view model's current screen names and sliding between steps. A pick in one
 * step loads data into the next step's view model, asks the main view model to navigate, and
 * scrolls the next list back to its top. A local goingBack flag, set on forward picks and on back,
 * tells every SlidingVisibility which way to animate. Final choices from any step go to
 * selectLocation.
 */
package com.norravia.location.compose.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norravia.location.compose.SlidingVisibility
import com.norravia.location.viewmodels.CityChooserViewModel
import com.norravia.location.viewmodels.DistrictChooserViewModel
import com.norravia.location.viewmodels.LocationChooserViewModel
import kotlinx.coroutines.launch

@Composable
fun LocationChooserScreen(
    viewModel: LocationChooserViewModel = viewModel(),
    cityChooserViewModel: CityChooserViewModel = viewModel(),
    districtChooserViewModel: DistrictChooserViewModel = viewModel(),
    onPermissionsClick: () -> Unit
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    val currentScreen = uiState.currentScreen
    // Set to false on each forward step and true on back, so all three SlidingVisibility calls
    // read the same direction when the screen changes.
    var goingBack by remember { mutableStateOf(false) }

    // List states are kept here so each step keeps its scroll position while hidden, and the
    // parent can reset it.
    val regionListState = rememberLazyListState()
    val cityListState = rememberLazyListState()
    val districtListState = rememberLazyListState()

    val coroutineScope = rememberCoroutineScope()

    SlidingVisibility(
        visible = currentScreen == LocationChooserViewModel.Screen.Region,
        reverse = goingBack
    ) {
        RegionChooserScreen(
            listState = regionListState,
            onRegionClick = { region ->
                cityChooserViewModel.fetchCities(region)
                viewModel.navigateTo(LocationChooserViewModel.Screen.City)
                goingBack = false

                coroutineScope.launch {
                    // scrollToItem suspends, hence the launch; a newly chosen region's cities
                    // start at the top rather than at the old offset.
                    cityListState.scrollToItem(0)
                }
            },
            onLocationSelect = { location ->
                viewModel.selectLocation(location)
            },
            onPermissionsClick = onPermissionsClick
        )
    }

    SlidingVisibility(
        visible = currentScreen == LocationChooserViewModel.Screen.City,
        reverse = goingBack
    ) {
        CityChooserScreen(listState = cityListState,
            onCitySelected = { city ->
                if (city.hasDistricts) {
                    districtChooserViewModel.fetchDistricts(city)
                    viewModel.navigateTo(LocationChooserViewModel.Screen.District)
                    goingBack = false

                    coroutineScope.launch {
                        districtListState.scrollToItem(0)
                    }
                } else {
                    viewModel.selectLocation(city)
                }
            }
        )
    }

    SlidingVisibility(
        visible = currentScreen == LocationChooserViewModel.Screen.District,
        reverse = goingBack
    ) {
        DistrictChooserScreen(
            listState = districtListState,
            onDistrictSelected = { district ->
                viewModel.selectLocation(district)
            }
        )
    }

    // Disabled on the region step, so system back is not intercepted there; on later steps it goes
    // back one screen and reverses the slide.
    BackHandler(enabled = currentScreen != LocationChooserViewModel.Screen.Region) {
        viewModel.navigateBack()
        goingBack = true
    }
}
