/*
 * Business-data errors: a singleton with a fixed undeclared-user message, and a case carrying any
 * nullable message.
 */
package com.norravia.useraccounts.profile.data.repository.exception

sealed class BusinessDataExceptions(message: String?) : Exception(message) {
    data object UserNotDeclared : BusinessDataExceptions("User is not declared")
    data class General(override val message: String?) : BusinessDataExceptions(message)
}
