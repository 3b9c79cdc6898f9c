/*
 * Email-change failures: no status, an existing email with text for the user, or a wrapped
 * underlying cause.
 */
package com.norravia.useraccounts.profile.data.repository.exception

sealed class ChangeEmailExceptions : Exception() {
    object NoStatus : ChangeEmailExceptions()
    class EmailExists(val messageToUser: String) : ChangeEmailExceptions()
    class General(override val cause: Throwable) : ChangeEmailExceptions()
}
