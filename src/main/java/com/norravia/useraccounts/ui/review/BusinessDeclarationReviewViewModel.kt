/*
 * Holds a trader record taken from saved navigation state and submits it through the update use
 * case when asked. Screen state (a loading flag plus the record) is kept in a StateFlow, while
 * one-time outcomes go through a Channel exposed as a Flow. updateBusinessData sets loading, runs
 * the call, sends a success or error event, then clears loading.
 */
package com.norravia.useraccounts.ui.review

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.android.flow.mutate
import com.norravia.useraccounts.data.TraderInfo
import com.norravia.useraccounts.data.UserAccountsException
import com.norravia.useraccounts.usecases.UpdateTraderUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class BusinessDeclarationReviewViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val updateTraderUseCase: UpdateTraderUseCase
) : ViewModel() {

    /**
     * May be null if the key is absent; the value is passed to the use case as is.
     */
    private val traderInfo: TraderInfo? = savedStateHandle.get("BusinessDeclarationReviewActivity.TraderInfo")

    private val _state = MutableStateFlow(State(false, traderInfo))
    val state: StateFlow<State> = _state

    /**
     * With default rendezvous capacity, send suspends until a collector takes the event, so
     * loading stays true until then.
     */
    private val _event = Channel<Event>()
    val event: Flow<Event> = _event.receiveAsFlow()

    private fun createErrorEvent(t: Throwable): Event {
        return when (t) {
            // Matched by equality, so only that object maps here; GeneralException sets
            // backendError true, any other throwable false.
            UserAccountsException.UserAlreadyDeclaredException -> Event.UserAlreadyDeclaredError
            is UserAccountsException.GeneralException -> Event.Error(t.message, true)
            else -> Event.Error(t.message, false)
        }
    }

    fun updateBusinessData() {
        viewModelScope.launch {
            _state.mutate { it.copy(isLoading = true) }
            runCatching {
                updateTraderUseCase.createOrUpdateTrader(traderInfo)
            }.onSuccess {
                _event.send(Event.Success)
            }.onFailure {
                _event.send(createErrorEvent(it))
            }
            // Runs after either outcome, because runCatching keeps a failure from skipping this
            // step.
            _state.mutate { it.copy(isLoading = false) }
        }
    }

    data class State(
        val isLoading: Boolean,
        val traderInfo: TraderInfo?
    )

    sealed class Event {
        data class Error(val message: String?, val backendError: Boolean = false) : Event()
        object Success : Event()
        object UserAlreadyDeclaredError : Event()
    }
}
