/*
 * Drives the location chooser's view models directly against a mocked LocationChooserService. Main
 * and both app dispatchers are one unconfined test dispatcher, so a coroutine a view model
 * launches has already run when the next line reads uiState. LocationChooserViewModel takes only
 * the caller's scope key from its SavedStateHandle. CityChooserViewModel also reads the
 * whole-region flag from its handle. The checks cover how a search request is made and turned into
 * Location, the back stack of screens, and how a region's cities are requested, tagged and
 * retried.
 */
package com.norravia.location.viewmodels

import androidx.lifecycle.SavedStateHandle
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.location.Location
import com.norravia.common.location.LocationSuggestion
import com.norravia.common.location.LocationSuggestions
import com.norravia.location.LocationChooserService
import com.norravia.location.viewmodels.LocationChooserViewModel.Screen
import io.mockk.coEvery
import io.mockk.coVerify
import io.mockk.mockk
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The location chooser's rules: the search and its scope, going back a level, a region's cities and their retry. */
@RunWith(RobolectricTestRunner::class)
class LocationChooserViewModelsTest {

    /**
     * One dispatcher serves as Main and as both AppCoroutineDispatchers values, so every coroutine
     * of the view models runs eagerly on the test thread.
     */
    private val dispatcher = UnconfinedTestDispatcher()
    /**
     * A strict mock: a call with arguments no coEvery matches throws, so a request with the wrong
     * scope fails the test.
     */
    private val service = mockk<LocationChooserService>()

    /**
     * Main is replaced before any view model exists, because viewModelScope dispatches on Main.
     */
    @Before
    fun setUp() = Dispatchers.setMain(dispatcher)

    /**
     * Restores Main so the test dispatcher does not carry over into other test classes.
     */
    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * Only the scope key goes into the handle, and null means the caller gave none; the two
     * relaxed mocks answer any call with default values.
     */
    private fun chooser(scope: String? = null) = LocationChooserViewModel(
        SavedStateHandle(mapOf("location.scope" to scope)), service, mockk(relaxed = true),
        AppCoroutineDispatchers(dispatcher, dispatcher), mockk(relaxed = true),
    )

    @Test
    fun `typed text asks for places in the caller's scope, emptied text keeps them and asks nothing`() {
        // Traced through the assertion below, 19.94 comes out as the longitude string and 50.06 as
        // the latitude, shortText "Krakow" becomes the name and "Malopolskie" becomes details.
        val krakow = LocationSuggestion("Malopolskie", 19.94, 50.06, regionId = "4", isSuggestion = true, cityId = "8959", shortText = "Krakow")
        // The scope key "location.invoicingScope" has to reach the service as "invoicing"; any
        // other argument list has no answer.
        coEvery { service.getLocationSuggestions("Kra", "invoicing", null, null) } returns LocationSuggestions(listOf(krakow))
        val viewModel = chooser(scope = "location.invoicingScope")

        viewModel.search("Kra")
        assertEquals(listOf(Location(name = "Krakow", cityId = "8959", regionId = "4", details = "Malopolskie", latitude = "50.06", longitude = "19.94")),
            viewModel.uiState.value.locationSuggestions)
        // Clearing the text empties searchInput but keeps the earlier suggestions and sends
        // nothing: the coVerify below counts one request in all.
        viewModel.search("")
        assertEquals("", viewModel.uiState.value.searchInput)
        assertEquals(listOf("Krakow"), viewModel.uiState.value.locationSuggestions.map { it.name })
        coVerify(exactly = 1) { service.getLocationSuggestions(any(), any(), any(), any()) }
    }

    @Test
    fun `back goes up from the districts to the cities to the regions, and no further`() {
        val viewModel = chooser()
        viewModel.navigateTo(Screen.District)
        // Each of the three steps calls navigateBack and records the screen: District goes to
        // City, then to Region, and back on Region leaves it at Region.
        val screens = List(3) { viewModel.navigateBack(); viewModel.uiState.value.currentScreen }
        assertEquals(listOf(Screen.City, Screen.Region, Screen.Region), screens)
    }

    @Test
    fun `a region's cities are asked for in the invoicing scope only, tagged with the region, a failure retries that region`() {
        // The first call for region "4" throws and the retry returns Krakow without a regionId;
        // the Loaded list has regionId "4", so each city is tagged with the region it was asked
        // for.
        coEvery { service.getCities("4", "invoicing") } throws IOException() andThen listOf(Location(name = "Krakow", cityId = "8959"))
        // A null scope gets an empty list, and the posting-scope view model below has to reach
        // this stub.
        coEvery { service.getCities("4", null) } returns emptyList()
        val region = Location(name = "Malopolskie", regionId = "4")
        val viewModel = CityChooserViewModel(
            SavedStateHandle(mapOf("location.scope" to "location.invoicingScope", CityChooserViewModel.KEY_WHOLE_REGION_SELECTABLE to true)), service,
        )

        // The failed request leaves UiState.Error, and its retry asks again for the same region;
        // the second answer gives Loaded.
        viewModel.fetchCities(region)
        (viewModel.uiState.value as CityChooserViewModel.UiState.Error).retry()
        val loaded = viewModel.uiState.value as CityChooserViewModel.UiState.Loaded
        assertEquals(listOf(Location(name = "Krakow", cityId = "8959", regionId = "4")), loaded.cities)
        assertTrue(loaded.wholeRegionSelectable)

        // With the posting scope the cities are asked for with scope null: only the invoicing
        // scope is passed on to getCities.
        CityChooserViewModel(SavedStateHandle(mapOf("location.scope" to "location.postingScope")), service).fetchCities(region)
        coVerify { service.getCities("4", null) }
    }
}
