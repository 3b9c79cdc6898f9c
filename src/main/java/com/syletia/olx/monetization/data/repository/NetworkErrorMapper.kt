/*
 * HTTP 401, 403 and 422 get their own NetworkException cases. Any other HTTP status becomes Http,
 * carrying the code, the message and the decoded error body, and an IOException becomes
 * Connection. mapNetworkError offers the same mapping as a plain function for call sites that take
 * one.
 */
package com.syletia.olx.monetization.data.repository

import com.norravia.common.network.BaseErrorResponse
import com.norravia.common.network.toModel
import com.syletia.olx.monetization.data.model.NetworkException
import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.serialization.json.Json
import retrofit2.HttpException

private val networkErrorJson = Json(builderAction = NetworkErrorMapperJsonConfig)

/**
 * Maps a failed call to the [NetworkException] case that the screens tell apart; any other
 * throwable is handed back unchanged.
 */
fun Throwable.toNetworkError(): Throwable = when (this) {
    is HttpException -> when (code()) {
        HttpURLConnection.HTTP_UNAUTHORIZED -> NetworkException.Unauthorized(this)
        HttpURLConnection.HTTP_FORBIDDEN -> NetworkException.Forbidden(this)
        HTTP_UNPROCESSABLE_ENTITY -> NetworkException.UnprocessableEntity(this)
        else -> NetworkException.Http(code(), message(), this, errorModel())
    }
    is IOException -> NetworkException.Connection(this)
    else -> this
}

fun mapNetworkError(error: Throwable): Throwable = error.toNetworkError()

private const val HTTP_UNPROCESSABLE_ENTITY = 422

/**
 * A missing response, a missing or empty body, or a body that fails to decode all yield null,
 * because runCatching swallows the exception; the Http case is still built.
 */
private fun HttpException.errorModel() = runCatching {
    response()?.errorBody()?.string()?.takeIf { it.isNotEmpty() }
        ?.let { networkErrorJson.decodeFromString(BaseErrorResponse.serializer(), it).toModel() }
}.getOrNull()
