package com.norravia.delivery.sectionflow.api

import com.norravia.delivery.sectionflow.api.models.response.FulfillmentDataItem
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic

/**
 * The section flow's JSON: unknown keys are skipped, and a fulfillment step of a type this
 * version does not know decodes as [FulfillmentDataItem.Unknown].
 */
val sectionFlowJson = Json {
    ignoreUnknownKeys = true
    isLenient = true
    encodeDefaults = false
    serializersModule = SerializersModule {
        polymorphic(FulfillmentDataItem::class) {
            defaultDeserializer { FulfillmentDataItem.Unknown.serializer() }
        }
    }
}
