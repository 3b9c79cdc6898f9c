/*
 * Turns Retrofit calls into ChatResult values and adds helpers to read or react to them. Each
 * converter runs the call synchronously and decodes any error body with the shared lenient Json.
 * Anything thrown inside runCatching, including network, decoding or empty-response errors,
 * becomes a Failure without a status code; a decoded error body keeps the HTTP code.
 */
package com.syletia.chat.impl.network.newchat

import com.syletia.chat.impl.network.newchat.model.ChatEnvelope
import com.syletia.chat.impl.network.newchat.model.ChatError
import kotlinx.serialization.json.Json
import retrofit2.Call

/**
 * Unknown keys are skipped, so extra fields in an error body don't fail decoding.
 */
private val json = Json {
    ignoreUnknownKeys = true
}

val <T : Any> ChatResult<T>.data: T?
    get() = (this as? ChatResult.Success)?.data

val <T : Any> ChatResult<T>.error: ChatError?
    get() = (this as? ChatResult.Failure)?.error

/**
 * Returns the receiver unchanged, so onSuccess and onFailure can be chained.
 */
inline fun <T : Any> ChatResult<T>.onFailure(action: (f: ChatResult.Failure) -> Unit): ChatResult<T> = apply {
    if (this is ChatResult.Failure) {
        action(this)
    }
}

inline fun <T : Any> ChatResult<T>.onSuccess(action: (t: T) -> Unit): ChatResult<T> = apply {
    if (this is ChatResult.Success) action(data)
}

fun Call<Void>.toChatEmptyResult(): ChatResult<Unit> = runCatching {
    val response = execute()
    val responseBody = response.errorBody()?.string()
    if (response.isSuccessful) {
        ChatResult.Success(Unit)
    } else {
        if (responseBody == null) throw EmptyResponseException()
        ChatResult.Failure(responseBody.decodeError(), response.code())
    }
}.getOrElse {
    ChatResult.Failure(ChatError(error = it))
}

fun <T : Any> Call<ChatEnvelope<T>>.toChatResult(): ChatResult<T> = runCatching {
    val response = execute()
    val result = response.body()?.data
    val responseBody = response.errorBody()?.string()
    val error = responseBody?.decodeEnvelopeError()
    // Success depends on a non-null data field, not on the HTTP status; a 2xx with null data and
    // no error body throws and ends as a code-less Failure.
    if (result != null) {
        ChatResult.Success(result)
    } else {
        if (error == null) throw EmptyResponseException()
        ChatResult.Failure(error, response.code())
    }
}.getOrElse {
    ChatResult.Failure(ChatError(error = it))
}
fun <T, M : Any> Call<ChatEnvelope<T>>.toChatResultMapped(dataMapping: (envelope: ChatEnvelope<T>) -> M?): ChatResult<M> = runCatching {
    val response = execute()
    val result = response.body()?.let(dataMapping)
    val responseBody = response.errorBody()?.string()
    val error = responseBody?.decodeEnvelopeError()
    // A null from dataMapping is treated like missing data.
    if (result != null) {
        ChatResult.Success(result)
    } else {
        if (error == null) throw EmptyResponseException()
        ChatResult.Failure(error, response.code())
    }
}.getOrElse {
    ChatResult.Failure(ChatError(error = it))
}

internal fun String.decodeEnvelopeError() =
    json.decodeFromString(Envelope.serializer(), this).error

private fun String.decodeError() =
    json.decodeFromString(ChatError.serializer(), this)
