/*
 * Runs an edit screen for business contact data (phone and email). It loads the stored values,
 * pushes them into the injected contact-section view model, and mirrors that section's state into
 * its own state flow as Content. UI edits go through the section, and its emissions come back
 * through the collector in init. Submitting sends the current Content values to the repository and
 * reports the outcome as a one-shot event.
 */
package com.norravia.useraccounts.profile.user.edit.business.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.core.android.flow.MutableSaveStateFlow
import com.norravia.common.core.android.flow.mutateDerived
import com.norravia.common.util.Tracker
import com.norravia.useraccounts.profile.data.model.SubmitBusinessDataModel
import com.norravia.useraccounts.profile.data.repository.BusinessDataRepository
import com.norravia.useraccounts.profile.data.repository.exception.BusinessDataExceptions
import com.norravia.useraccounts.profile.user.edit.business.setter.BusinessDataContactSetter
import com.norravia.useraccounts.profile.user.edit.business.state.EditUserBusinessDataContactState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class EditUserBusinessContactDataViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val contactViewModel: EditUserBusinessDataContactSectionViewModel,
    private val repository: BusinessDataRepository,
    private val tracker: Tracker
) : ViewModel(), BusinessDataContactSetter {

    // Loading and in-progress updates are not persisted to the saved state
    private val _state = MutableSaveStateFlow(
        savedStateHandle,
        "EditUserBusinessContactDataViewModel.State",
        MutableStateFlow<State>(State.Init)
    ) { stateToSave ->
        when (stateToSave) {
            is State.Loading -> false
            is State.Content -> !stateToSave.isUpdating
            else -> true
        }
    }

    /**
     * The first read starts a load only when nothing was restored. A restored Content, for
     * example, is shown without refetching.
     */
    val state: StateFlow<State> by lazy {
        if (_state.value is State.Init) fetchData()
        _state.asStateFlow()
    }

    /**
     * Each event reaches a single collector, and send suspends until one receives it.
     */
    private val _event = Channel<Event>()
    val event: Flow<Event> = _event.receiveAsFlow()

    init {
        viewModelScope.launch {
            contactViewModel.state
                .collectLatest { state ->
                    if (_state.value !is State.Init && _state.value !is State.LoadingError) {
                        _state.value = State.Content(
                            contactState = state,
                            isUpdating = false
                        )
                    }
                }
        }
    }

    fun fetchData() {
        viewModelScope.launch {
            _state.value = State.Loading
            runCatching {
                // A null result becomes an IllegalStateException, so it ends in LoadingError like
                // any other failure.
                val model = checkNotNull(repository.getData())
                contactViewModel.onPhoneChanged(model.phone)
                contactViewModel.onEmailChanged(model.email)
            }
                .onFailure { throwable ->
                    _state.value = State.LoadingError(throwable)
                }
        }
    }

    fun submit() {
        tracker.event("my_olx_profile_contact_details_save")
        viewModelScope.launch {
            // Marking the update as in progress also keeps this Content out of the saved state, by
            // the predicate above.
            _state.mutateDerived<State.Content> { copy(isUpdating = true) }
            runCatching {
                // If the state is not Content, the cast throws, and the failure is reported as an
                // Error with no message.
                val state = _state.value as State.Content
                val model = SubmitBusinessDataModel(
                    email = state.contactState.email.value,
                    phone = state.contactState.phone.value
                )
                repository.updateData(model)
                _event.send(Event.Success)
            }.onFailure { throwable ->
                if (throwable is BusinessDataExceptions.General) {
                    // Only General exceptions pass their message on to the UI.
                    _event.send(Event.Error(throwable.message))
                } else {
                    _event.send(Event.Error())
                }
            }
            // This runs after both success and failure, so the updating flag is always cleared.
            _state.mutateDerived<State.Content> { copy(isUpdating = false) }
        }
    }

    /**
     * The edit reaches _state only through the section's state collector in init.
     */
    override fun onEmailChanged(value: String) {
        contactViewModel.onEmailChanged(value)
    }

    override fun onPhoneChanged(value: String) {
        contactViewModel.onPhoneChanged(value)
    }

    sealed interface State : Serializable {
        data object Init : State
        data object Loading : State
        data class LoadingError(val throwable: Throwable) : State
        data class Content(
            val contactState: EditUserBusinessDataContactState,
            val isUpdating: Boolean
        ) : State {
            /**
             * Validity is decided entirely by the contact section state.
             */
            fun isValid(): Boolean {
                return contactState.isValid
            }
        }
    }

    sealed interface Event {
        data object Success : Event
        /**
         * A null message means there is no specific failure text.
         */
        data class Error(val message: String? = null) : Event
    }

}
