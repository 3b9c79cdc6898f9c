/*
 * Drives the first rejection step: reject sets Loading, runs the rejection use case on the IO
 * dispatcher, then publishes Success or Error through uiState.
 */
package com.norravia.delivery.sellerrejection.initialstep

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.delivery.sellerrejection.domain.RejectOrderUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class InitialRejectionStepViewModel @Inject constructor(
    private val rejectOrder: RejectOrderUseCase,
    private val dispatchers: AppCoroutineDispatchers,
) : ViewModel() {

    private val _uiState = MutableStateFlow<UIState>(UIState.Init)
    /**
     * Read-only view, so only this class can change the state.
     */
    val uiState: StateFlow<UIState> = _uiState.asStateFlow()

    fun reject(orderId: String) {
        // Set before launching so observers see Loading at once; repeated calls start another
        // rejection each time.
        _uiState.value = UIState.Loading
        viewModelScope.launch(dispatchers.io) {
            // Any exception thrown by the use case becomes Error; the returned value is ignored.
            runCatching {
                rejectOrder(orderId = orderId)
            }.onSuccess {
                _uiState.value = UIState.Success
            }.onFailure {
                _uiState.value = UIState.Error
            }
        }
    }

    sealed class UIState {
        data object Init : UIState()
        data object Loading : UIState()
        data object Error : UIState()
        data object Success : UIState()
    }
}
