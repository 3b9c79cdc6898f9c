/*
 * Serializes a Part to JSON with kotlinx.serialization, returning an empty string for null before
 * any encoding happens.
 */
package com.norravia.cyrolia.impl.domain.entities.mapper

import com.norravia.cyrolia.impl.domain.entities.Part
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

object WidgetMapper {
    fun stringifyParts(part: Part?): String {
        val serializer = Json { isLenient = true; ignoreUnknownKeys = true }
        return serializer.encodeToString(part ?: return "")
    }
}
