/*
 * Marks the user as a private trader: setAsPrivateTrader reads the cached trader, sets its trading
 * type to PRIVATE and saves it. It publishes progress in the Compose state isLoading and sends the
 * result once through uiEvent, with createErrorEvent mapping any failure to a UiEvent case.
 */
package com.norravia.useraccounts.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.useraccounts.data.TraderInfo
import com.norravia.useraccounts.data.TradingType
import com.norravia.useraccounts.data.UserAccountsException
import com.norravia.useraccounts.usecases.FetchMyTraderUseCase
import com.norravia.useraccounts.usecases.UpdateTraderUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TraderTypeViewModel @Inject constructor(
    private val updateTraderUseCase: UpdateTraderUseCase,
    private val fetchMyTraderUseCase: FetchMyTraderUseCase
) : ViewModel() {

    var tradingType: TradingType? by mutableStateOf(null)
    var currentModalSheet: ModalSheetType? by mutableStateOf(null)
    var isLoading: Boolean by mutableStateOf(false)
    /**
     * With no replay or buffer, emit suspends until every current collector has taken the event
     * and drops it when nothing is collecting, so isLoading stays true until delivery finishes.
     */
    val uiEvent = MutableSharedFlow<UiEvent>()

    fun setAsPrivateTrader() {
        viewModelScope.launch {
            isLoading = true
            runCatching {
                // When no trader is cached, a fresh TraderInfo carrying only the PRIVATE type is
                // saved instead.
                val trader = fetchMyTraderUseCase.fetchTrader(FetchMyTraderUseCase.FetchOptions.CACHE)
                    ?.copy(userTradingType = TradingType.PRIVATE)
                    ?: TraderInfo(userTradingType = TradingType.PRIVATE)
                updateTraderUseCase.createOrUpdateTrader(trader)
            }.onSuccess {
                uiEvent.emit(UiEvent.Success)
            }.onFailure {
                uiEvent.emit(createErrorEvent(it))
            }
            // Reached after either outcome, since runCatching keeps exceptions from leaving the
            // coroutine.
            isLoading = false
        }
    }

    private fun createErrorEvent(it: Throwable): UiEvent {
        // Matched by equality, so only that exact instance gives the dedicated event;
        // GeneralException subtypes are flagged as backend errors and anything else becomes a
        // plain Error.
        return if (it == UserAccountsException.UserAlreadyDeclaredException) {
            UiEvent.UserAlreadyDeclaredError
        } else if (it is UserAccountsException.GeneralException) {
            UiEvent.Error(it.message, backendError = true)
        } else {
            UiEvent.Error(it.message)
        }
    }

    sealed class UiEvent {
        data class Error(val message: String?, val backendError: Boolean = false) : UiEvent()
        object UserAlreadyDeclaredError : UiEvent()
        object Success : UiEvent()
    }

    enum class ModalSheetType {
        CONFIRM_SKIP,
        CONFIRM_SUBMIT
    }
}
