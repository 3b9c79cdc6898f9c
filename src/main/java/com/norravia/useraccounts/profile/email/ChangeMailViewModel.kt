/*
 * Holds the typed email and the last error, and shows them to Compose as a Loaded state.
 * Submitting validates the trimmed input, logs a tracking event, then calls the repository. While
 * the save runs the state is Loading. A failed save restores Loaded with the error. A successful
 * save only sets saveSuccessState to true.
 */
package com.norravia.useraccounts.profile.email

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.util.Tracker
import com.norravia.useraccounts.profile.data.repository.AccountRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import pl.norravia.validators.multi.StringMultiValidator

@HiltViewModel
class ChangeMailViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val tracker: Tracker,
    @Named("EMAIL_VALIDATOR") private val emailValidator: StringMultiValidator
) : ViewModel() {

    /**
     * These fields hold the current input and error; reload copies them into the observed state.
     */
    private var emailInput: String = ""
    private var error: Throwable? = null

    private var _changeMailState = mutableStateOf<ChangeMailState>(
        ChangeMailState.Loaded(
            emailInput = emailInput,
            error = error
        )
    )

    /**
     * Only ever set to true, after changeEmail completes without throwing.
     */
    private val _saveSuccessState = MutableStateFlow(false)
    internal val saveSuccessState: StateFlow<Boolean> = _saveSuccessState.asStateFlow()

    internal val changeMailState: ChangeMailState
        get() = _changeMailState.value

    private fun reload() {
        _changeMailState.value =
            ChangeMailState.Loaded(emailInput = emailInput, error = error)
    }

    private fun saveMail(emailInput: String) {
        viewModelScope.launch {
            runCatching {
                // Setting Loading inside runCatching still reaches onFailure, so a repository
                // exception returns to Loaded.
                _changeMailState.value = ChangeMailState.Loading
                accountRepository.changeEmail(emailInput)
            }.onSuccess {
                _saveSuccessState.value = true
            }.onFailure {
                error = it
                reload()
            }
        }
    }

    internal fun onEmailInputChanged(emailInput: String) {
        // Typing clears any earlier validation or save error.
        this.error = null
        this.emailInput = emailInput
        reload()
    }

    internal fun onSubmit() {
        // Clears a stale error before the new validation runs.
        error = null
        reload()

        viewModelScope.launch {
            runCatching {
                emailValidator.validate(emailInput.trim())
            }.onSuccess {
                tracker.event("change_email_click")
                saveMail(emailInput = emailInput.trim())
            }.onFailure {
                error = it
                reload()
            }
        }
    }
}
