/*
 * Screen state: either loading, or loaded with both password fields' states.
 */
package com.norravia.useraccounts.profile.password

sealed interface ChangePasswordState {
    data object Loading : ChangePasswordState
    data class Loaded(val currentPasswordState: PasswordFieldState, val newPasswordState: PasswordFieldState) : ChangePasswordState
}
