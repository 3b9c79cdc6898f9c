/*
 * Decodes JSON with the given deserializer and returns null instead of throwing when the text does
 * not match it.
 */
package com.norravia.delivery.pl.impl.extensions

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

internal fun <T> Json.decodeFromStringOrNull(
    deserializer: DeserializationStrategy<T>,
    string: String
) = try {
    decodeFromString(deserializer, string)
} catch (e: SerializationException) {
    null
}
