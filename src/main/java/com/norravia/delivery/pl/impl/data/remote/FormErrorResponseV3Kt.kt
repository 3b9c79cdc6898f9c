/*
 * Parses a JSON string into the list of field errors it holds.
 */
package com.norravia.delivery.pl.impl.data.remote

import kotlinx.serialization.json.Json

internal fun String.getAsFormErrorsV3(): List<FormErrorResponseV3.FieldErrorV3>? {
    return try {
        Json.decodeFromString(FormErrorResponseV3.serializer(), this)
            .errors
    } catch (ex: Exception) {
        // Malformed JSON, or an unknown key under default Json settings, gives null instead of
        // throwing.
        null
    }
}
