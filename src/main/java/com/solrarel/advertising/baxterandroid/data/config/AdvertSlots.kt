/*
 * Holds a slot configuration: JSON type and provider maps plus typed slot and provider settings,
 * each with a default value.
 */
package com.solrarel.advertising.baxterandroid.data.config

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
class AdvertSlots(
    val type: JsonObject = emptyJsonObject(),
    val provider: JsonObject = emptyJsonObject(),
    val settings: SlotSettings = SlotSettings(),
    val providerSettings: ProviderSettings = ProviderSettings()
)
