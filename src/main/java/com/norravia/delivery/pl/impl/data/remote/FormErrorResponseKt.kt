package com.norravia.delivery.pl.impl.data.remote

import kotlinx.serialization.json.Json
import retrofit2.HttpException

// Only a failed decode yields null; errors while reading the body propagate.
internal fun Throwable.getAsFormErrors(): List<FormErrorResponse.FieldError>? =
    (this as? HttpException)
        ?.response()
        ?.errorBody()
        ?.string()
        ?.let { runCatching { Json.decodeFromString<FormErrorResponse>(it).errors }.getOrNull() }
