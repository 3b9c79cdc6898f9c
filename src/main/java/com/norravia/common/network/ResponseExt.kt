package com.norravia.common.network

import kotlinx.serialization.json.Json
import retrofit2.HttpException
import retrofit2.Response

private const val HTTP_NOT_FOUND = 404

private val json by lazy {
    Json {
        isLenient = true
        ignoreUnknownKeys = true
    }
}

val Response<*>.isNotFoundCode: Boolean get() = code() == HTTP_NOT_FOUND

/**
 * The body of a successful response (null when it has none); any error response is thrown as an
 * HttpException.
 */
fun <T> Response<T>.bodyOrNullElseThrow(): T? = if (isSuccessful) body() else throw HttpException(this)

/**
 * Like bodyOrNullElseThrow, but a 404 gives null instead of an exception.
 */
fun <T> Response<T>.dataOrNullIfNotFound(): T? = if (isNotFoundCode) null else bodyOrNullElseThrow()

/**
 * The body of a successful response. An error response whose body lists validation errors is
 * thrown as a FieldValidationException (field -> detail); any other failure as an HttpException.
 */
fun <T> Response<T>.bodyOrValidationError(): T {
    if (isSuccessful) return body() ?: throw HttpException(this)
    val error = runCatching {
        errorBody()?.string()?.let { json.decodeFromString(BaseErrorResponse.serializer(), it).toModel() }
    }.getOrNull()
    val fields = error?.validation.orEmpty()
        .mapNotNull { validation -> validation.field?.let { it to (validation.detail ?: validation.title.orEmpty()) } }
        .toMap()
    if (fields.isEmpty()) throw HttpException(this)
    throw FieldValidationException(error?.detail ?: error?.title, fields)
}
