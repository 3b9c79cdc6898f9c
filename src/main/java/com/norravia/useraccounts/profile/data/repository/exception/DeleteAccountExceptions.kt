/*
 * Account-deletion failure: one case wrapping the cause, with an optional user message that
 * defaults to null.
 */
package com.norravia.useraccounts.profile.data.repository.exception

sealed class DeleteAccountExceptions : Exception() {
    class General(
        override val cause: Throwable,
        val messageToUser: String? = null
    ) : DeleteAccountExceptions()
}
