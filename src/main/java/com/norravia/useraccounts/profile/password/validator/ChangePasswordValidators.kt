/*
 * Groups the validators for the current and new password with the minimum length a new password
 * needs.
 */
package com.norravia.useraccounts.profile.password.validator

import pl.norravia.validators.Validable

internal interface ChangePasswordValidators {
    val currentPasswordValidator: Validable<String>
    val newPasswordValidator: Validable<String>

    companion object {
        const val NEW_PASSWORD_MIN_LENGTH = 8
    }
}
