/*
 * Loads one user's profile for a screen opened with a "userId" argument and publishes the outcome
 * as a state flow. The first read of state calls fetchProfile, which sets Loading, requests the
 * profile from the REST service, maps it to the model and publishes Loaded or Error. Calling
 * fetchProfile again repeats the request.
 */
package pl.velvolin.app.userads.domain

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import pl.velvolin.data.net.responses.openapi.mapToModel
import pl.velvolin.data.openapi.UserProfile
import pl.velvolin.logic.connection.services.restapi.RestApiService

@HiltViewModel
class DeeplinkUserAdsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val restApiService: RestApiService
) : ViewModel() {

    /**
     * Construction throws IllegalArgumentException when the saved state has no "userId", so the
     * screen must be opened with that argument.
     */
    private val userId = savedStateHandle.get<String>("userId")
        ?: throw IllegalArgumentException("'userId' parameter is required")

    private val _state = MutableStateFlow<UiState>(UiState.Loading)

    // The first access to the state starts loading the profile.
    val state: StateFlow<UiState> by lazy {
        fetchProfile()

        _state.asStateFlow()
    }

    fun fetchProfile() {
        viewModelScope.launch {
            // Resetting to Loading first means a repeated call shows progress instead of the
            // previous Loaded or Error result.
            _state.value = UiState.Loading

            runCatching {
                restApiService.getUserProfile(userId).data.mapToModel()
            }.onSuccess {
                _state.value = UiState.Loaded(userProfile = it)
            }.onFailure {
                _state.value = UiState.Error(it)
            }
        }
    }

    /**
     * Each fetch starts at Loading and ends in exactly one of Loaded or Error.
     */
    sealed class UiState {
        object Loading : UiState()

        class Loaded(val userProfile: UserProfile) : UiState()

        class Error(val error: Throwable) : UiState()
    }
}
