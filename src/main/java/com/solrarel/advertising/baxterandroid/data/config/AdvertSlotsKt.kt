/*
 * Chooses a slot for a page container and looks up that slot's JSON settings. getSlotId returns
 * the first slot whose rule condition holds for params, or else the last slot that has no
 * condition. getFeatureByContainer passes that id to getById, which layers the "_" defaults under
 * the slot's own entry. The generic overloads then decode the result into a typed value.
 */
@file:JvmName("AdvertSlotsKt")

package com.solrarel.advertising.baxterandroid.data.config

import com.solrarel.advertising.baxterandroid.domain.rules2.evaluateWithCache
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

fun JsonObject.getById(
    pageId: String,
    containerId: String,
    slotId: String
): JsonElement? {

    // For page "home", container "top" and slot "a", the key is "home#top#a".
    val key: String = "$pageId#$containerId#$slotId"

    // Entry keys may list several comma-separated slot ids
    val elementId: JsonElement?  = keys.firstOrNull { entryKey ->
        entryKey.split(",").contains(key)
    }?.let { get(it) }

    // "_" holds defaults: "_" for every page, or per page id
    val global = this["_"] as? JsonObject
    val globalAll = global?.get("_")
    val globalPage = global?.get(pageId)
    val all = listOf(globalAll, globalPage, elementId)

    // If any layer is an object, each non-object layer is passed as null and the layers are
    // merged.
    if(all.any { it is JsonObject }) {
        return merge(
            globalAll as? JsonObject,
            globalPage as? JsonObject,
            elementId as? JsonObject
        )
    }
    // Otherwise the most specific non-null value wins.
    return elementId ?: globalPage ?: globalAll
}

fun JsonElement.getFeatureByContainer(
    config: AdvertisingConfig?,
    pageId: String,
    containerId: String,
    params: Map<String, String>
): JsonElement? {

    val slotId: String? = config?.getSlotId(pageId, containerId, params)
    // A null config, or no chosen slot, gives null.
    if (slotId == null) {
        return null
    }

    return (this as? JsonObject)?.getById(pageId, containerId, slotId)
}

fun AdvertisingConfig.getSlotId(
    pageId: String,
    containerId: String,
    params: Map<String, String>
): String? {

    var result: String? = null
    var elseSlotId: String? = null

    // An unknown page or container gives no slots, so the result is null.
    val slotIds = containers[pageId].orEmpty()
        .firstOrNull { it.id == containerId }
        ?.slots.orEmpty()

    for (slotId in slotIds) {
        val rule = slots.settings.rule
            .getById(pageId, containerId, slotId)
            ?.deserialize(SlotRule.serializer())

        val condition = rule?.condition

        val cacheKey = "$pageId#$containerId#$slotId"

        // An empty condition is never evaluated, and a true match ends the search at once.
        if (!condition.isNullOrEmpty() && evaluateWithCache(condition, cacheKey, params)) {
            result = slotId
            break
        }

        // A slot without a condition is the fallback when no condition matches
        if (condition.isNullOrEmpty()) {
            elseSlotId = slotId
        }
    }

    // With two slots that have no condition and no match, the later slot is returned.
    return result ?: elseSlotId
}

fun <T: Any> JsonElement.getFeatureByContainer(
    config: AdvertisingConfig?,
    pageId: String,
    containerId: String,
    params: Map<String, String>,
    deserializer: DeserializationStrategy<T>
): T? {
    return getFeatureByContainer(config, pageId, containerId, params)
        ?.deserialize(deserializer)
}

fun <T: Any> JsonObject.getById(
    deserializer: DeserializationStrategy<T>,
    pageId:String,
    containerId: String,
    slotId: String
    ): T? {
    // Decodes with the default Json instance.
    return getById(pageId, containerId, slotId)?.let { Json.decodeFromJsonElement(deserializer, it) }
}
