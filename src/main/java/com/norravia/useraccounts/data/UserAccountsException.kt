/*
 * A closed set of errors: a general failure carrying a status code and a cause, or one shared
 * instance for an already-declared user.
 */
package com.norravia.useraccounts.data

sealed class UserAccountsException private constructor(
    message: String? = null,
    cause: Throwable? = null
) : Exception(message, cause) {

    class GeneralException(val status: Int, message: String?, cause: Throwable) :
        UserAccountsException(message, cause)

    object UserAlreadyDeclaredException : UserAccountsException()
}
