/*
 * Backs an intro screen. It reads a required flag and an entry-point name from saved state, then
 * fetches the trader from the network and turns the result into uiState (Loading, Error,
 * NotDeclaredState or TaxIdNotVerifiedState) or into a one-shot Finish event sent through a
 * channel. fetchSelfDeclaredInfo cancels any earlier fetch, so only the latest request can set
 * uiState. onDeclarationFinished rereads the stored trader to report the outcome. onFinish clears
 * the temporary trader in GlobalScope, so the clearing is not cancelled together with
 * viewModelScope.
 */
package com.norravia.useraccounts.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.useraccounts.DataCollectionVerificationState
import com.norravia.useraccounts.data.AddressVerificationStatus
import com.norravia.useraccounts.data.DataCollectionStore
import com.norravia.useraccounts.data.TaxIdVerificationStatus
import com.norravia.useraccounts.data.TraderInfo
import com.norravia.useraccounts.usecases.FetchMyTraderUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class IntroViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val fetchMyTraderUseCase: FetchMyTraderUseCase,
    private val dataCollectionStore: DataCollectionStore,
    private val dispatchers: AppCoroutineDispatchers,
    private val verificationState: DataCollectionVerificationState,
) : ViewModel() {

    /**
     * Only an explicit true counts, so a missing or false value both give false.
     */
    val isRequired: Boolean = savedStateHandle.get<Boolean>("com.norravia.useraccounts.REQUIRED") == true
    val entryPointName: String? = savedStateHandle.get<String>("com.norravia.useraccounts.ENTRY_POINT_NAME")
    val uiState = MutableStateFlow<UiState>(UiState.Loading)

    /**
     * A default Channel has no buffer, so send suspends until the collector receives, and each
     * event reaches one collector once.
     */
    private val _event = Channel<Event>()
    val event: Flow<Event> = _event.receiveAsFlow()

    private var fetchJob: Job? = null

    sealed class UiState {
        data object Loading : UiState()
        data object Error : UiState()
        data object NotDeclaredState : UiState()
        data class TaxIdNotVerifiedState(
            val taxIdVerificationStatusToShow: TaxIdVerificationStatus,
            val isBusinessAddressMissing: Boolean,
            val countryName: String?,
            val taxId: String?
        ) : UiState()
    }

    /**
     * True only when the trader exists, its address status is UNVERIFIED and no business address
     * is stored; for example, a VERIFIED status with a null address gives false.
     */
    private fun isBusinessAddressMissing(traderInfo: TraderInfo?): Boolean {
        return traderInfo != null
                && traderInfo.addressVerificationStatus == AddressVerificationStatus.UNVERIFIED
                && traderInfo.businessAddress == null
    }

    fun fetchSelfDeclaredInfo() {
        // Cancelling first stops an older, slower request from overwriting the state that a newer
        // request sets.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            uiState.emit(UiState.Loading)
            val result = runCatching {
                fetchMyTraderUseCase.fetchTrader(FetchMyTraderUseCase.FetchOptions.NETWORK)
            }
            result.onFailure {
                // runCatching also catches cancellation, so rethrowing it lets the coroutine stop
                // instead of showing Error.
                if (it is CancellationException) throw it
                uiState.emit(UiState.Error)
            }.onSuccess { traderInfo ->
                dataCollectionStore.updateLastShownTime()
                val verificationStatusToShow = verificationState.getVerificationStatusToShow(traderInfo)

                // A null trader, or one without a trading type, counts as not declared, and this
                // check comes before any verification status.
                if (traderInfo?.userTradingType == null) {
                    uiState.emit(UiState.NotDeclaredState)
                } else if (verificationStatusToShow != null) {
                    uiState.emit(
                        UiState.TaxIdNotVerifiedState(
                            taxIdVerificationStatusToShow = verificationStatusToShow,
                            isBusinessAddressMissing = isBusinessAddressMissing(traderInfo),
                            countryName = traderInfo.businessAddress?.country,
                            taxId = traderInfo.taxId
                        )
                    )
                } else {
                    // The trader is declared and has no status to show, so the screen finishes
                    // with both flags true and uiState stays Loading.
                    _event.send(
                        Event.Finish(
                            declarationSuccess = true,
                            adPostingAllowed = true
                        )
                    )
                }
            }
        }
    }

    fun onDeclarationFinished() {
        viewModelScope.launch {
            val traderInfo = dataCollectionStore.getTrader()
            // Ad posting is allowed unless permissions explicitly say false, so a null trader
            // gives declarationSuccess false and adPostingAllowed true.
            val declarationSuccess = traderInfo?.isDeclared() == true
            val adPostingAllowed = traderInfo?.permissions?.adPostingAllowed != false

            _event.send(Event.Finish(declarationSuccess, adPostingAllowed))
        }
    }

    fun onFinish() {
        GlobalScope.launch(dispatchers.io) {
            dataCollectionStore.clearTemporaryTrader()
        }
    }

    interface Event {
        data class Finish(
            val declarationSuccess: Boolean,
            val adPostingAllowed: Boolean
        ) : Event
    }
}
