package com.solrarel.advertising.baxterandroid.data.config

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

private val json = Json { ignoreUnknownKeys = true }

internal fun emptyJsonObject() = JsonObject(emptyMap())

/** The element decoded with the deserializer, or null when it does not fit. */
internal fun <T : Any> JsonElement.deserialize(deserializer: DeserializationStrategy<T>): T? =
    runCatching { json.decodeFromJsonElement(deserializer, this) }.getOrNull()

/**
 * The objects merged key by key, later ones over earlier ones (nested objects merged the same
 * way); null objects are skipped.
 */
internal fun merge(vararg objects: JsonObject?): JsonObject {
    val result = LinkedHashMap<String, JsonElement>()
    for (obj in objects.filterNotNull()) {
        for ((key, value) in obj) {
            val previous = result[key]
            result[key] = if (previous is JsonObject && value is JsonObject) merge(previous, value) else value
        }
    }
    return JsonObject(result)
}

/** The element as a plain string, or null when it is no JSON string. */
internal fun JsonElement.asString(): String? = (this as? JsonPrimitive)?.contentOrNull
