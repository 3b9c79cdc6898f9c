/*
 * Profile-update failures: a rejected name field with optional user text, or a singleton for
 * missing data.
 */
package com.norravia.useraccounts.profile.data.repository.exception

sealed class UpdateUserProfileException : Exception() {
    class WrongNameFieldException(
        val messageToUser: String? = null
    ) : UpdateUserProfileException()

    object NoDataException : UpdateUserProfileException()
}
