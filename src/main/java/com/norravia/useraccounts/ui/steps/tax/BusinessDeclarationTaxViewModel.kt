/*
 * ViewModel for a tax-number step. It builds its State from saved-state arguments, updates it as
 * the user chooses whether they have a number and edits it, and sends a one-shot event on submit.
 * State is held in a MutableSaveStateFlow tied to the SavedStateHandle, and events travel through
 * a Channel exposed as a Flow. canGoForward is recomputed on every change from the selection and
 * the number's validity. submit reads the current state and passes the number on only when the
 * user has chosen to have one.
 */
package com.norravia.useraccounts.ui.steps.tax

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.android.flow.MutableSaveStateFlow
import com.norravia.common.core.android.flow.mutate
import com.norravia.useraccounts.validation.ValidatableString
import com.norravia.useraccounts.validation.ValidatableStringValidator
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class BusinessDeclarationTaxViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val validatableStringValidator: ValidatableStringValidator,
) : ViewModel() {
    interface Event {
        /**
         * taxNumber is null when no number is chosen or no choice was made.
         */
        data class GoToNextStep(val taxNumber: String?) : Event
    }

    /**
     * The class is Serializable so the whole state can be stored under one key in the
     * SavedStateHandle.
     */
    data class State(
            val hasTaxNumberSelected: Boolean?,
            val taxNumber: ValidatableString,
            val emptyTaxIdAllowed: Boolean,
            val hasVat: Boolean,
            val canGoForward: Boolean,
    ): Serializable

    companion object {
        /**
         * Placeholder state; the real initial value is built from saved-state arguments.
         */
        val INITIAL_STATE = State(
            hasTaxNumberSelected = null,
            taxNumber = ValidatableString.createRequiredEmptyErrorState(),
            emptyTaxIdAllowed = true,
            hasVat = false,
            canGoForward = false
        )
    }

    /**
     * This runs at construction, because state below reads it. A missing hasVAT or
     * emptyTaxIdAllowed argument throws IllegalArgumentException, while prefilledTaxId may be
     * absent.
     */
    private val _state: MutableSaveStateFlow<State> by lazy {
        val hasVat = savedStateHandle.get<Boolean>("hasVAT")
            ?: throw IllegalArgumentException("Required value was null.")
        val emptyTaxIdAllowed = savedStateHandle.get<Boolean>("emptyTaxIdAllowed")
            ?: throw IllegalArgumentException("Required value was null.")
        val prefilledTaxId = savedStateHandle.get<String>("prefilledTaxId")
        val taxNumber = ValidatableString.fromNullableString(prefilledTaxId)

        MutableSaveStateFlow(
            savedStateHandle,
            "BusinessDeclarationTaxViewModel.State",
            MutableStateFlow(
                INITIAL_STATE.copy(
                    emptyTaxIdAllowed = emptyTaxIdAllowed,
                    hasVat = hasVat,
                    hasTaxNumberSelected = if (emptyTaxIdAllowed) {
                        null
                    } else true,
                    taxNumber = taxNumber,
                    canGoForward = !emptyTaxIdAllowed && taxNumber.isValid,
                ),
            ),
        )
    }

    /**
     * A default Channel is a rendezvous channel, so send suspends until the UI collects the event.
     * For that reason submit sends from a coroutine.
     */
    private val _event = Channel<Event>()

    val state: StateFlow<State> = _state
    val event: Flow<Event> = _event.receiveAsFlow()

    fun onHasTaxNumberChanged(value : Boolean) {
        _state.mutate { state ->
            state.copy(
                hasTaxNumberSelected = value,
                canGoForward = if (value) {
                    state.taxNumber.isValid
                } else {
                    true
                }
            )
        }
    }

    fun onTaxNumberChanged(value: String) {
        _state.mutate {
            val taxNumber = validatableStringValidator.validate(
                it.taxNumber,
                value
            )
            // canGoForward here follows the new number's validity alone, whatever
            // hasTaxNumberSelected holds.
            it.copy(
                taxNumber = taxNumber,
                canGoForward = taxNumber.isValid
            )
        }
    }

    fun submit() {
        viewModelScope.launch {
            _state.value.let { state ->
                _event.send(
                    Event.GoToNextStep(
                        taxNumber = if (state.hasTaxNumberSelected == true) {
                            state.taxNumber.value
                        } else {
                            null
                        }
                    )
                )
            }
        }
    }
}
