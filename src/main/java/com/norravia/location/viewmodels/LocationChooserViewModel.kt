/*
 * Backs a location picker screen with a single UiState flow. Its inputs are a scope and a
 * show-recent flag read from SavedStateHandle. Recent locations load once, when uiState is first
 * read. fetchMyLocation turns the device's last known position into the first suggestion the
 * service returns. search replaces any running query with a new one. selectLocation stores
 * non-empty picks as recent and sends them out through onLocationSelected. Screen changes only
 * walk District, City, Region.
 */
package com.norravia.location.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.location.FusedLocationProviderClient
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.location.Location
import com.norravia.common.location.emptyLocation
import com.norravia.common.location.isNullOrEmpty
import com.norravia.common.location.toLocation
import com.norravia.common.maps.awaitLastLocation
import com.norravia.location.LocationChooserService
import com.norravia.location.RecentLocationsDataStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class LocationChooserViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val locationChooserService: LocationChooserService,
    private val recentLocationsStore: RecentLocationsDataStore,
    private val dispatchers: AppCoroutineDispatchers,
    private val fusedLocationProviderClient: FusedLocationProviderClient,
) : ViewModel() {

    /**
     * Compared with KEY_POSTING_SCOPE and KEY_INVOICING_SCOPE to choose the service type. Any
     * other value, or null, sends no type.
     */
    private val scope: String? = savedStateHandle.get<String>(KEY_SCOPE)
    /**
     * A missing or null entry counts as false.
     */
    private val showRecent: Boolean = savedStateHandle.get<Boolean>(KEY_SHOW_RECENT) == true
    /**
     * Parent job of the search coroutines. Because it is added to launch's context, it replaces
     * viewModelScope's job as their parent. That is why onCleared cancels it separately.
     */
    private val suggestionsJob = SupervisorJob()

    private val _uiState = MutableStateFlow(UiState())

    // Recent locations are loaded on the first access to the state.
    val uiState: StateFlow<UiState> by lazy {
        // Runs inside the lazy block, so the load is launched at most once, right before the flow
        // is first handed out.
        fetchRecentAds()
        _uiState.asStateFlow()
    }

    private fun fetchRecentAds() {
        if (!showRecent) return

        viewModelScope.launch {
            _uiState.update {
                it.copy(recentLocations = recentLocationsStore.getLocations())
            }
        }
    }

    fun fetchMyLocation() {
        // Runs the lookup only while myLocation is null or empty as judged by isNullOrEmpty.
        if (!_uiState.value.myLocation.isNullOrEmpty()) return

        viewModelScope.launch {
            // Any exception from the last-location call or the service ends in emptyLocation. A
            // successful call that returns no suggestions leaves null.
            val myLocation = runCatching {
                val myLocation = fusedLocationProviderClient.awaitLastLocation()

                val type = when (scope) {
                    KEY_POSTING_SCOPE -> "posting"
                    KEY_INVOICING_SCOPE -> "invoicing"
                    else -> null
                }

                // The position is sent as coordinates, and only the first suggestion is kept.
                locationChooserService
                    .getLocationSuggestions(
                        scope = type,
                        longitude = myLocation.longitude,
                        latitude = myLocation.latitude
                    )
                    .data
                    .firstOrNull()
                    ?.toLocation()
            }.getOrElse {
                emptyLocation()
            }

            _uiState.update {
                it.copy(myLocation = myLocation)
            }
        }
    }

    fun navigateBack() {
        // Back goes District to City to Region. On Region the state is left unchanged.
        when (_uiState.value.currentScreen) {
            Screen.District -> navigateTo(Screen.City)
            Screen.City -> navigateTo(Screen.Region)
            else -> {}
        }
    }

    fun navigateTo(screen: Screen) {
        _uiState.update {
            it.copy(currentScreen = screen)
        }
    }

    override fun onCleared() {
        super.onCleared()
        suggestionsJob.cancel()
    }

    fun search(searchInput: String) {
        // Stops the previous query so its late result cannot overwrite a newer one. For example,
        // typing "Os" then "Osl" cancels the "Os" request.
        suggestionsJob.cancelChildren()

        // Empty input only stores the text and does not touch locationSuggestions or
        // suggestionsLoading.
        if (searchInput.isEmpty()) {
            _uiState.update {
                it.copy(searchInput = searchInput)
            }
        } else {
            _uiState.update {
                it.copy(
                    searchInput = searchInput,
                    suggestionsLoading = true
                )
            }

            // Runs on the io dispatcher as a child of suggestionsJob.
            viewModelScope.launch(dispatchers.io + suggestionsJob) {
                _uiState.update { uiState ->
                    val type = when (scope) {
                        KEY_POSTING_SCOPE -> "posting"
                        KEY_INVOICING_SCOPE -> "invoicing"
                        else -> null
                    }

                    runCatching {
                        locationChooserService.getLocationSuggestions(
                            query = searchInput,
                            scope = type,
                        )
                    }.fold(
                        onSuccess = {
                            uiState.copy(
                                locationSuggestions = it.data.map { it.toLocation() },
                                suggestionsLoading = false
                            )
                        },
                        onFailure = {
                            if (it is CancellationException) throw it
                            uiState.copy(suggestionsLoading = false)
                        }
                    )
                }
            }
        }
    }

    fun selectLocation(location: Location) {
        viewModelScope.launch {
            // Empty locations are still emitted but never stored as recent.
            if (!location.isNullOrEmpty()) recentLocationsStore.saveLocation(location)
            _onLocationSelected.emit(location)
        }
    }

    /**
     * No replay and no buffer, so emit waits for current collectors. A selection made while nobody
     * is collecting is dropped.
     */
    private val _onLocationSelected = MutableSharedFlow<Location>()
    val onLocationSelected = _onLocationSelected.asSharedFlow()

    enum class Screen {
        Region,
        City,
        District
    }

    /**
     * Starts on Region with nothing loaded.
     */
    data class UiState(
        val currentScreen: Screen = Screen.Region,
        val locationSuggestions: List<Location> = emptyList(),
        val searchInput: String = "",
        val suggestionsLoading: Boolean = false,
        val myLocation: Location? = null,
        val recentLocations: List<Location> = emptyList(),
    )

    /**
     * The first two are SavedStateHandle keys. The last two are the values of the scope entry that
     * the code recognizes.
     */
    companion object {
        private const val KEY_SHOW_RECENT = "location.showRecent"
        private const val KEY_SCOPE = "location.scope"
        private const val KEY_POSTING_SCOPE = "location.postingScope"
        private const val KEY_INVOICING_SCOPE = "location.invoicingScope"
    }
}
