/*
 * Loads wallet data once when the ViewModel is created and exposes it as a state flow that moves
 * from Loading to either Success or Error. The use case returns a pair: the first part holds
 * wallet, bonus and refund groups, flattened here into one list of labelled rows sorted by
 * expiration; the second part carries postpaid limits, passed through unchanged. Button clicks
 * become one-shot navigation events sent through a channel, kept apart from the state.
 */
package com.syletia.olx.monetization.presentation.wallet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.ui.R
import com.syletia.olx.monetization.data.entity.PostpaidLimits
import com.syletia.olx.monetization.data.entity.UserWalletResponse
import com.syletia.olx.monetization.domain.model.WalletDetail
import com.syletia.olx.monetization.domain.usecase.GetWalletDataUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class WalletViewModel @Inject constructor(
    private val getWalletDataUseCase: GetWalletDataUseCase,
) : ViewModel() {

    /**
     * Starts as Loading, so a collector sees a loading state before the first fetch completes.
     */
    private val _uiState = MutableStateFlow<UiState>(UiState.Loading)
    val uiState: StateFlow<UiState>
        get() = _uiState

    /**
     * The buffer holds events sent while no collector is active, and receiveAsFlow hands each
     * event to only one collector, so an event is not replayed.
     */
    private val _uiEvents = Channel<UiEvent>(Channel.BUFFERED)
    val uiEvents: Flow<UiEvent>
        get() = _uiEvents.receiveAsFlow()

    /**
     * The fetch runs once per ViewModel instance.
     */
    init {
        getWalletData()
    }

    private fun getWalletData() {
        viewModelScope.launch {
            _uiState.emit(UiState.Loading)
            getWalletDataUseCase().onSuccess { successData ->

                val details = mutableListOf<WalletDetail>()
                    .apply {
                        // Rows are added as wallet, then points, then refunds, and each row takes
                        // its unit from its parent group.
                        addAll(
                            successData.first.wallet.details.map {
                                WalletDetail(
                                    kind = R.string.wallet_wallet,
                                    unit = successData.first.wallet.unit,
                                    value = it.value,
                                    expiration = it.expiration
                                )
                            }
                        )
                        addAll(
                            successData.first.bonus.details.map {
                                WalletDetail(
                                    kind = R.string.wallet_points,
                                    unit = successData.first.bonus.unit,
                                    value = it.value,
                                    expiration = it.expiration
                                )
                            }
                        )
                        addAll(
                            successData.first.refund.details.map {
                                WalletDetail(
                                    kind = R.string.wallet_refunds,
                                    unit = successData.first.refund.unit,
                                    value = it.value,
                                    expiration = it.expiration
                                )
                            }
                        )
                    }.sortedBy { detail ->
                        detail.expiration?.let {
                            // Rows without an expiration get a null key and sort before all dated
                            // rows; sortedBy is stable, so rows with equal dates keep the wallet,
                            // points, refunds order.
                            SimpleDateFormat(
                                "yyyy-MM-dd",
                                Locale.ROOT
                            ).parse(it)?.time
                        }
                    }

                // Success keeps the untouched wallet data next to the derived rows, so the screen
                // can read both.
                UiState.Success(
                    userWallet = successData.first,
                    walletDetails = details,
                    postpaidLimits = successData.second
                ).also { _uiState.emit(it) }
            }.onFailure {
                // The failure's Throwable is kept whole in the Error state.
                _uiState.emit(UiState.Error(it))
            }
        }
    }

    fun onShowExplanationsClicked() {
        // send is called inside a coroutine because it can suspend when the buffer is full.
        viewModelScope.launch { _uiEvents.send(UiEvent.ShowExplanations) }
    }

    fun onTopUpClicked() {
        viewModelScope.launch { _uiEvents.send(UiEvent.GoToTopUp) }
    }

    /**
     * Loading, Success and Error are the only states the screen has to handle.
     */
    sealed class UiState {
        data object Loading : UiState()
        data class Success(
            val userWallet: UserWalletResponse.Data,
            val walletDetails: List<WalletDetail>,
            val postpaidLimits: PostpaidLimits?
        ) : UiState()

        data class Error(val error: Throwable) : UiState()
    }

    sealed class UiEvent {
        data object ShowExplanations : UiEvent()
        data object GoToTopUp : UiEvent()
    }
}
