/*
 * Loads the DAC7 status once, when the view model is created, and exposes it as observable UI
 * state. The init block calls the use case on the IO dispatcher, maps the result with toUiState
 * and the injected converter, and writes it to the state flow. Until that finishes, observers see
 * a disabled state.
 */
package com.norravia.useraccounts.dac7.profile.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norravia.useraccounts.dac7.profile.domain.usecase.GetDac7StatusUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class Dac7ProfileSectionViewModel @Inject constructor(
    dac7StatusUseCase: GetDac7StatusUseCase,
    dac7UiStateConverter: Dac7UiStateConverter
) : ViewModel() {

    /**
     * Starts with enabled = false and every other field at its default until the use case returns.
     */
    private val _state = MutableStateFlow(UserProfileDac7UiState(enabled = false))
    val state: StateFlow<UserProfileDac7UiState> = _state

    init {
        // Launched in viewModelScope, so the load is cancelled if the view model is cleared first.
        viewModelScope.launch(Dispatchers.IO) {
            // On failure the default (disabled) state is kept
            runCatching {
                _state.value = dac7StatusUseCase().toUiState(dac7UiStateConverter)
            }
        }
    }
}
