/*
 * Keeps the change-password screen's two fields and rebuilds one observable Compose state from
 * them. Typing replaces a field and drops its error. Submitting clears both errors, validates the
 * trimmed inputs in a coroutine and, if both pass, sends them to the account repository. Failures
 * land on one field's error, while success runs the changed-password use case and emits a one-shot
 * event.
 */
package com.norravia.useraccounts.profile.password

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.util.Tracker
import com.norravia.useraccounts.profile.data.repository.AccountRepository
import com.norravia.useraccounts.profile.data.repository.exception.ChangePasswordExceptions
import com.norravia.useraccounts.profile.password.usecase.ChangePasswordUseCaseProvider
import com.norravia.useraccounts.profile.password.validator.ChangePasswordValidators
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class ChangePasswordViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val useCaseProvider: ChangePasswordUseCaseProvider,
    private val tracker: Tracker,
    private val changePasswordValidators: ChangePasswordValidators,
) : ViewModel() {

    /**
     * changePasswordState is rebuilt from these two fields only by reload, so a field change shows
     * nothing until reload runs.
     */
    private var currentPasswordState = PasswordFieldState("", null)
    private var newPasswordState = PasswordFieldState("", null)
    internal var changePasswordState: ChangePasswordState by mutableStateOf(
        ChangePasswordState.Loaded(currentPasswordState, newPasswordState)
    )
        private set
    /**
     * Created with no replay, so a success event emitted while nothing collects
     * getSaveSuccessState is dropped.
     */
    private val _saveSuccessState = MutableSharedFlow<Unit>()

    private fun reload() {
        changePasswordState = ChangePasswordState.Loaded(currentPasswordState, newPasswordState)
    }

    private fun savePassword(currentPassword: String, proposedPassword: String) {
        viewModelScope.launch {
            runCatching {
                // Loading is set before the call; a failure replaces it through reload, but on
                // success it stays Loading.
                changePasswordState = ChangePasswordState.Loading
                accountRepository.changePassword(currentPassword, proposedPassword)
            }.onFailure {
                // Only WrongCurrentPassword is shown under the current field; every other failure,
                // of any type, is put on the new field.
                when (it) {
                    is ChangePasswordExceptions.WrongCurrentPassword -> {
                        currentPasswordState = currentPasswordState.copy(error = it)
                        reload()
                    }

                    else -> {
                        newPasswordState = newPasswordState.copy(error = it)
                        reload()
                    }
                }
            }.onSuccess {
                useCaseProvider.onChangedPasswordUseCase.invoke()
                _saveSuccessState.emit(Unit)
            }
        }
    }

    /**
     * A fresh state drops any earlier error as soon as the field is edited.
     */
    internal fun onCurrentPasswordInputChanged(passwordInput: String) {
        currentPasswordState = PasswordFieldState(passwordInput, null)
        reload()
    }

    internal fun onNewPasswordInputChanged(passwordInput: String) {
        newPasswordState = PasswordFieldState(passwordInput, null)
        reload()
    }

    /**
     * Errors are cleared and shown first so stale messages vanish. Each validator then catches its
     * own failure, so both fields can end up with errors at once.
     */
    internal fun onSubmit() {
        currentPasswordState = currentPasswordState.copy(error = null)
        newPasswordState = newPasswordState.copy(error = null)
        reload()
        viewModelScope.launch {
            runCatching {
                changePasswordValidators.currentPasswordValidator.validate(
                    currentPasswordState.input.trim()
                )
            }.onFailure {
                currentPasswordState = currentPasswordState.copy(
                    error = it
                )
            }

            runCatching {
                changePasswordValidators.newPasswordValidator.validate(
                    newPasswordState.input.trim()
                )
            }.onFailure {
                newPasswordState = newPasswordState.copy(
                    error = it
                )
            }

            // For example, a current-password validator that throws leaves
            // currentPasswordState.error set, so nothing is tracked or saved and the else branch
            // shows the error.
            if (currentPasswordState.error == null && newPasswordState.error == null) {
                tracker.event("change_password_click")
                savePassword(
                    currentPasswordState.input.trim(), newPasswordState.input.trim()
                )
            } else {
                reload()
            }
        }
    }

    internal fun getSaveSuccessState(): SharedFlow<Unit> = _saveSuccessState.asSharedFlow()
}
