/*
 * Turns a declaration outcome, read from the "resultType" navigation argument, into state and
 * one-shot navigation events for the result screen. The init block parses that argument into a
 * BusinessDeclarationResult and seeds the state flow with it, and nothing here writes to the state
 * again. Each click handler launches a coroutine in viewModelScope, branches on the stored result
 * and sends an Event through a channel that the UI collects through the event flow.
 */
package com.norravia.useraccounts.ui.steps.result

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.android.flow.MutableSaveStateFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class BusinessDeclarationResultViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    data class State(val result: BusinessDeclarationResult) : Serializable

    sealed interface Event {
        data object GoToProfile : Event
        data object EditTin : Event
        data object Close : Event
        data object GoToOmnibusHelp : Event
    }

    private val _state: MutableSaveStateFlow<State>
    val state: StateFlow<State>

    /**
     * A default Channel is rendezvous, so each send suspends until a collector takes the event,
     * and receiveAsFlow hands each event to just one collector.
     */
    private val _event = Channel<Event>()
    val event: Flow<Event> = _event.receiveAsFlow()

    init {
        // A missing key fails requireNotNull, and the text must match an enum name exactly, for
        // example "TIN_DOES_NOT_EXIST", or valueOf throws.
        val result = requireNotNull(savedStateHandle.get<String>("resultType"))
            .let { BusinessDeclarationResult.valueOf(it) }
        _state = MutableSaveStateFlow(
            savedStateHandle,
            "BusinessDeclarationResultViewModel.State",
            MutableStateFlow(State(result)),
        )
        state = _state
    }

    fun onPrimaryActionClicked() {
        viewModelScope.launch {
            when(state.value.result) {
                BusinessDeclarationResult.SUCCESS -> _event.send(Event.GoToProfile)
                BusinessDeclarationResult.TIN_DOES_NOT_EXIST,
                BusinessDeclarationResult.VAT_DOES_NOT_EXIST -> _event.send(Event.EditTin)
                BusinessDeclarationResult.TIMEOUT -> _event.send(Event.Close)
            }
        }
    }

    fun onSecondaryActionClicked() {
        viewModelScope.launch {
            when(state.value.result) {
                BusinessDeclarationResult.SUCCESS,
                BusinessDeclarationResult.TIN_DOES_NOT_EXIST,
                BusinessDeclarationResult.VAT_DOES_NOT_EXIST -> _event.send(Event.Close)
                // TIMEOUT offers no secondary action, so this branch throws inside the coroutine
                // and sends no event.
                BusinessDeclarationResult.TIMEOUT -> require(false){"Secondary action not supported"}
            }

        }
    }

    fun onDescriptionClicked() {
        viewModelScope.launch {
            _event.send(Event.GoToOmnibusHelp)
        }
    }
}
