/*
 * Loads the region list from the location chooser service and exposes it as a state flow that
 * moves from loading to either the loaded regions or an error carrying a retry action. The first
 * fetch starts when uiState is first read, and a retry re-runs that same fetch.
 */
package com.norravia.location.viewmodels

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
class RegionChooserViewModel @Inject constructor(
    private val locationChooserService: LocationChooserService,
) : ViewModel() {

    sealed class UiState {
        data object Loading : UiState()
        data class Loaded(val regions: List<Location>) : UiState()
        data class Error(
            val error: Throwable,
            val retry: () -> Unit,
        ) : UiState()
    }

    private val _uiState = MutableStateFlow<UiState>(UiState.Loading)

    /**
     * The lazy delegate runs fetchRegions once, on first read rather than at construction, then
     * always returns the same read-only view of _uiState.
     */
    val uiState: StateFlow<UiState> by lazy {
        fetchRegions()
        _uiState.asStateFlow()
    }

    private fun fetchRegions() {
        _uiState.update { UiState.Loading }
        viewModelScope.launch {
            _uiState.update {
                runCatching {
                    locationChooserService.getRegions()
                }.fold(
                    onSuccess = { regions -> UiState.Loaded(regions) },
                    onFailure = { error -> UiState.Error(error, ::fetchRegions) },
                )
            }
        }
    }
}
