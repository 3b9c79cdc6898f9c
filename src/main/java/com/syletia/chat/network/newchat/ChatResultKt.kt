/*
 * Turns Retrofit calls into ChatResult values. Each helper runs the call synchronously and returns
 * ChatSuccess on success. A present error body becomes a ChatFailure carrying the HTTP code. Any
 * thrown exception becomes a ChatFailure that wraps only the throwable, including
 * EmptyResponseException when both body and error body are missing. Error JSON is parsed
 * leniently, skipping unknown keys: executeVoid expects a bare ChatError, while executeEnvelope
 * expects it nested under "error".
 */
package com.syletia.chat.network.newchat

import com.syletia.chat.network.newchat.model.ChatEnvelope
import com.syletia.chat.network.newchat.model.ChatError
import kotlinx.serialization.json.Json
import retrofit2.Call
import com.syletia.chat.network.newchat.ChatResult
import com.syletia.chat.network.newchat.ChatResult.ChatFailure
import com.syletia.chat.network.newchat.ChatResult.ChatSuccess

fun decodeErrorBody(body: String): ChatError {
    return decodeEnvelopeError(body)
}

internal fun decodeEnvelopeError(body: String): ChatError {
    return Json { ignoreUnknownKeys = true }.decodeFromString(Envelope.serializer(), body).error
}

internal fun decodeError(body: String): ChatError {
    return Json { ignoreUnknownKeys = true }.decodeFromString(ChatError.serializer(), body)
}

fun <T> ChatResult<T>.getOrNull(): T? {
    return when (this) {
        is ChatSuccess -> value
        is ChatFailure -> null
    }
}

internal fun Call<Void>.executeVoid(): ChatResult<Unit> {
    return runCatching {
        val response = execute()
        val errorBody = response.errorBody()?.string()
        when {
            response.isSuccessful -> ChatSuccess(Unit)
            // If decoding the error body throws, getOrElse catches it and the failure loses
            // response.code().
            errorBody != null -> ChatFailure(decodeError(errorBody), response.code())
            else -> throw EmptyResponseException()
        }
    }.getOrElse { e ->
        ChatFailure(ChatError(throwable = e))
    }
}

internal fun <T : Any> Call<ChatEnvelope<T>>.executeEnvelope(): ChatResult<T> {
    return runCatching {
        val response = execute()
        val body = response.body()?.data
        // This is decoded before the when, so a malformed error body throws even when the success
        // body is present.
        val errorBody = response.errorBody()?.string()?.let { decodeEnvelopeError(it) }
        when {
            body != null -> ChatSuccess(body)
            errorBody != null -> ChatFailure(errorBody, response.code())
            else -> throw EmptyResponseException()
        }
    }.getOrElse { e ->
        ChatFailure(ChatError(throwable = e))
    }
}
