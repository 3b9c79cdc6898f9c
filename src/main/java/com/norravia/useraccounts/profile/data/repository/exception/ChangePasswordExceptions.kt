/*
 * Password-change failures: a rejected current or new password, each carrying user-facing text, or
 * another error wrapped as cause.
 */
package com.norravia.useraccounts.profile.data.repository.exception

sealed class ChangePasswordExceptions : Exception() {
    class WrongCurrentPassword(val messageToUser: String) : ChangePasswordExceptions()
    class WrongNewPassword(val messageToUser: String) : ChangePasswordExceptions()
    class General(override val cause: Throwable) : ChangePasswordExceptions()

}
