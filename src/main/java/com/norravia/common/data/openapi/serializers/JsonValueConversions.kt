package com.norravia.common.data.openapi.serializers

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull

/*
 * An ad param's "value" object as the plain map the value params read: strings, Ints (whole
 * numbers that fit), Doubles, Booleans, lists and maps, null for JSON null; and back.
 */

internal fun JsonObject.toHashMap(): HashMap<String, Any?> =
    entries.associateTo(HashMap()) { (key, element) -> key to element.toValue() }

private fun JsonElement.toValue(): Any? = when (this) {
    JsonNull -> null
    is JsonObject -> toHashMap()
    is JsonArray -> map { it.toValue() }
    is JsonPrimitive -> when {
        isString -> content
        else -> booleanOrNull ?: intOrNull ?: doubleOrNull ?: content
    }
}

internal fun Map<String, Any?>.toJsonObject(): JsonObject =
    JsonObject(mapValues { (_, value) -> value.toJsonElement() })

private fun Any?.toJsonElement(): JsonElement = when (this) {
    null -> JsonNull
    is JsonElement -> this
    is String -> JsonPrimitive(this)
    is Number -> JsonPrimitive(this)
    is Boolean -> JsonPrimitive(this)
    is Map<*, *> -> JsonObject(entries.associate { (key, value) -> key.toString() to value.toJsonElement() })
    is Iterable<*> -> JsonArray(map { it.toJsonElement() })
    else -> JsonPrimitive(toString())
}
