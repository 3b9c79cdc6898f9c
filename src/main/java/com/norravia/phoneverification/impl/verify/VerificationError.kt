package com.norravia.phoneverification.impl.verify

import com.norravia.phoneverification.impl.SmsVerificationError
import com.norravia.phoneverification.impl.SmsVerificationResponse
import com.norravia.phoneverification.impl.TextWrapper
import kotlinx.serialization.json.Json
import retrofit2.HttpException

private val json = Json {
    ignoreUnknownKeys = true
    isLenient = true
}

/**
 * The text to show for a failed verification call: the server's own message when its error body
 * carries one, otherwise the generic error.
 */
internal fun Throwable.toVerificationError(): TextWrapper {
    val error = (this as? HttpException)?.response()?.errorBody()?.string()?.let { body ->
        runCatching { json.decodeFromString(SmsVerificationResponse.serializer(), body).error }.getOrNull()
    }
    return error.toVerificationError()
}

internal fun SmsVerificationError?.toVerificationError(): TextWrapper =
    (this?.detail ?: this?.title)?.takeIf { it.isNotBlank() }?.let { TextWrapper.StringValue(it) }
        ?: TextWrapper.Resource(com.norravia.ui.R.string.error_default)
