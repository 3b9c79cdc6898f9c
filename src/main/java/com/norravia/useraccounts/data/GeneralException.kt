/*
 * Turns a Retrofit HTTP failure into a UserAccountsException by decoding its JSON error body;
 * status 403 gets its own case, and other statuses are wrapped with the original exception.
 */
package com.norravia.useraccounts.data

import kotlinx.serialization.json.Json
import retrofit2.HttpException

internal const val ERROR_CODE_USER_ALREADY_DECLARED = 403

private val json by lazy {
    Json {
        // Extra fields in the body don't break decoding.
        ignoreUnknownKeys = true
        isLenient = true
    }
}

internal fun HttpException.toUserAccountsException(): UserAccountsException {
    // Fails with IllegalArgumentException when there is no error body.
    val errorMsgJson = requireNotNull(response()?.errorBody()?.string())
    val errorProps = json.decodeFromString<ErrorResponse>(errorMsgJson)
    return when(errorProps.status) {
        ERROR_CODE_USER_ALREADY_DECLARED -> UserAccountsException.UserAlreadyDeclaredException
        else -> UserAccountsException.GeneralException(
            errorProps.status,
            errorProps.message,
            this
        )
    }
}
