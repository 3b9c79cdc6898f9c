/*
 * Runs a top-up screen. On creation it asks GetTopUpsUseCase for top-up accounts and shows
 * Loading, then Success or Error, through a StateFlow. A selected product goes out as a one-off
 * GoToPay event on a channel. Success is always built from the cached currState, so its flags,
 * fixed at construction, carry into the result.
 */
package com.syletia.olx.monetization.presentation.topup.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.enums.DeliveryType
import com.syletia.olx.monetization.domain.model.TopUpAccount
import com.syletia.olx.monetization.domain.usecase.GetTopUpsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TopUpViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getTopUps: GetTopUpsUseCase,
    @Named("delivery_type")
    private val deliveryType: DeliveryType
) : ViewModel() {

    /**
     * True only for the Ukraine delivery type.
     */
    private val showUaTopUpDisclaimer = deliveryType == DeliveryType.Ukraine

    /**
     * Kept apart from _uiState so a successful load replaces only topUps and keeps both flags.
     */
    private var currState: UiState.Success = UiState.Success(
        topUps = emptyList(),
        showFundInfo = if (showUaTopUpDisclaimer) {
            // first time is enforced to false when showing UA disclaimer
            false
        } else {
            // Read once from saved state. A missing key gives false.
            savedStateHandle.get<Boolean>("first_time") ?: false
        },
        showUaTopUpDisclaimer = showUaTopUpDisclaimer
    )

    /**
     * Unitialized is only the starting value, because init sets Loading right away.
     */
    private val _uiState = MutableStateFlow<UiState>(UiState.Unitialized)
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * A default Channel has no buffer, so each event goes to one collector once, and send waits
     * until a collector takes it.
     */
    private val _uiEvents = Channel<UiEvent>()
    val uiEvents: Flow<UiEvent> = _uiEvents.receiveAsFlow()

    init {
        loadTopUps()
    }

    private fun loadTopUps() {
        // Set before the coroutine starts, so Loading shows at once.
        _uiState.value = UiState.Loading
        viewModelScope
            .launch {
                getTopUps()
                    .onSuccess {
                        currState = currState.copy(topUps = it)
                        _uiState.value = currState
                    }
                    .onFailure {
                        // The throwable's message may be null and is passed on unchanged.
                        _uiState.value = UiState.Error(it.message)
                    }
            }
    }

    fun onTopUpSelected(productId: String, discounted: Boolean) {
        // Launched because send suspends until uiEvents is collected.
        viewModelScope.launch {
            _uiEvents.send(
                UiEvent.GoToPay(
                    productId = productId,
                    discounted = discounted
                )
            )
        }
    }

    sealed class UiState {
        object Unitialized : UiState()
        object Loading : UiState()
        data class Error(val message: String?) : UiState()

        data class Success(
            val topUps: List<TopUpAccount>,
            val showFundInfo: Boolean,
            val showUaTopUpDisclaimer: Boolean
        ) : UiState()
    }

    sealed class UiEvent {
        data class GoToPay(val productId: String, val discounted: Boolean) : UiEvent()
    }

}
