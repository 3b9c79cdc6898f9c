/*
 * Keeps the contact step form (email and phone), validates each edit, and on submit sends a
 * one-off event with trimmed values. State sits in a MutableSaveStateFlow backed by
 * SavedStateHandle, which is why State is Serializable. Edits go through
 * ValidatableStringValidator with the matching field validator. submit revalidates both fields
 * before it reads state, then sends GoToNextStep over a Channel exposed as a flow.
 */
package com.norravia.useraccounts.ui.steps.contact

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.android.flow.MutableSaveStateFlow
import com.norravia.common.core.android.flow.mutate
import com.norravia.useraccounts.validation.ValidatableString
import com.norravia.useraccounts.validation.ValidatableStringValidator
import com.norravia.useraccounts.validation.common.EmailValidator
import com.norravia.useraccounts.validation.common.PhoneValidator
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
class BusinessDeclarationContactDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val validatableStringValidator: ValidatableStringValidator,
    private val emailValidator: EmailValidator,
    private val phoneValidator: PhoneValidator
) : ViewModel() {

    /**
     * The key names this entry in SavedStateHandle; changing it means state saved under the old
     * key is no longer restored.
     */
    private val _state = MutableSaveStateFlow(
        savedStateHandle, "BusinessDeclarationContactDetailsViewModel.State", MutableStateFlow(INITIAL_STATE)
    )
    val state: StateFlow<State> = _state

    /**
     * A default Channel is rendezvous, so send suspends until a collector takes the event; each
     * event reaches only one collector.
     */
    private val _event = Channel<Event>()
    val event: Flow<Event> = _event.receiveAsFlow()

    data class State(
        val email: ValidatableString,
        val phone: ValidatableString
    ): Serializable {
        // Navigation needs both fields to pass; one invalid field blocks submit.
        fun isValid(): Boolean = email.isValid && phone.isValid
    }

    sealed interface Event {
        data class GoToNextStep(val email: String, val phone: String): Event
    }

    fun onEmailChanged(value: String) {
        _state.mutate {
            copy(email = validatableStringValidator.validate(email, value, emailValidator))
        }
    }

    fun onPhoneChanged(value: String) {
        _state.mutate {
            copy(phone = validatableStringValidator.validate(phone, value, phoneValidator))
        }
    }

    /**
     * Revalidating first means fields the user never edited are still checked against their
     * current values before the validity check.
     */
    fun submit() {
        revalidateForm()
        _state.value.let { state ->
            if (state.isValid()) {
                // send can suspend, so it runs in viewModelScope and is cancelled if the ViewModel
                // is cleared.
                viewModelScope.launch {
                    // Values are trimmed only in the event; the state keeps the text exactly as
                    // typed.
                    _event.send(
                        Event.GoToNextStep(
                            email = state.email.value.trim(),
                            phone = state.phone.value.trim()
                        )
                    )
                }
            }
        }
    }

    private fun revalidateForm() {
        _state.mutate {
            copy(
                email = validatableStringValidator.validate(email, email.value, emailValidator),
                phone = validatableStringValidator.validate(phone, phone.value, phoneValidator)
            )
        }
    }

    companion object {
        /**
         * Both fields start from ValidatableString.createRequiredEmptyErrorState().
         */
        val INITIAL_STATE = State(
            email = ValidatableString.createRequiredEmptyErrorState(),
            phone = ValidatableString.createRequiredEmptyErrorState()
        )
    }
}
