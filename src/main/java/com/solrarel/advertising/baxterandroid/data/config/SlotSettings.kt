/*
 * Serializable slot configuration: three untyped JSON objects and an ad label, each defaulted so
 * missing keys still decode.
 */
package com.solrarel.advertising.baxterandroid.data.config

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
class SlotSettings(
    val rule: JsonObject = emptyJsonObject(),
    val intervals: JsonObject = emptyJsonObject(),
    val lazyLoad: JsonObject = emptyJsonObject(),
    val adLabel: AdLabel = AdLabel(),
)
