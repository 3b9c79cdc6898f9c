/*
 * Loads a city's districts through the location service and publishes progress as one UI state
 * flow. fetchDistricts sets Loading at once, then Loaded or Error once the service call in the
 * view-model scope ends; the whole-city flag, read once from saved state, rides along in each
 * Loaded state.
 */
package com.norravia.location.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.location.Location
import com.norravia.location.LocationChooserService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class DistrictChooserViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val locationChooserService: LocationChooserService,
) : ViewModel() {

    /**
     * A missing or null saved value yields false.
     */
    private val wholeCitySelectable: Boolean =
        savedStateHandle.get<Boolean>(KEY_WHOLE_CITY_SELECTABLE) == true

    private val _uiState = MutableStateFlow<UiState>(UiState.Loading)

    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    fun fetchDistricts(city: Location): Unit =
        _uiState.update {
            UiState.Loading
        }.also {
            viewModelScope.launch {
                _uiState.update {
                    // Any thrown error, including a null cityId rejected by requireNotNull,
                    // becomes an Error state instead of escaping the coroutine.
                    runCatching {
                        val districts = locationChooserService
                            .getDistricts(requireNotNull(city.cityId))
                            .map { it.copy(cityId = city.cityId, regionId = city.regionId) }

                        UiState.Loaded(
                            selectedCity = city,
                            districts = districts,
                            wholeCitySelectable = wholeCitySelectable,
                        )
                    }.getOrElse { error ->
                        UiState.Error(error) {
                            // Retrying reruns the whole fetch for the same city, so the state
                            // passes through Loading again.
                            fetchDistricts(city)
                        }
                    }
                }
            }
        }

    sealed class UiState {
        data object Loading : UiState()

        data class Loaded(
            val selectedCity: Location,
            val districts: List<Location>,
            val wholeCitySelectable: Boolean,
        ) : UiState()

        data class Error(
            val error: Throwable,
            val retry: () -> Unit,
        ) : UiState()
    }

    companion object {
        /**
         * Saved state must hold Boolean true under this key for whole-city selection to be
         * enabled.
         */
        const val KEY_WHOLE_CITY_SELECTABLE = "location.wholeCitySelectable"
    }

}
