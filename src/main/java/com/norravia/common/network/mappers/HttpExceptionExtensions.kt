package com.norravia.common.network.mappers

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import retrofit2.HttpException
import retrofit2.Response

/**
 * Built on first use and shared by this file; tolerates unquoted values and unknown keys.
 */
private val json by lazy {
    Json {
        isLenient = true
        ignoreUnknownKeys = true
    }
}

/**
 * The error body decoded with deserializer; null when there is none or it does not decode. The
 * body is peeked, not consumed, so it can be read again (e.g. a check of its validation, then its
 * title for the message).
 */
fun <T> HttpException.getErrorBodyAs(deserializer: DeserializationStrategy<T>): T? = runCatching {
    response()?.errorBody()?.source()?.peek()?.readUtf8()?.let { json.decodeFromString(deserializer, it) }
}.getOrNull()

/**
 * 503 Service Unavailable is what the backend answers while it is down for maintenance.
 */
fun HttpException.isMaintenance(): Boolean = code() == HTTP_SERVICE_UNAVAILABLE

fun Response<*>.getRequestUrl(): String = raw().request.url.toString()

private const val HTTP_SERVICE_UNAVAILABLE = 503
