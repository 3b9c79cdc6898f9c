/*
 * Holds the sizes, path and targeting sections of a serialized configuration as raw JSON objects;
 * any key missing from the input falls back to emptyJsonObject().
 */
package com.solrarel.advertising.baxterandroid.data.config

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
class GoogleProviderSettings(
    val sizes: JsonObject = emptyJsonObject(),
    val path: JsonObject = emptyJsonObject(),
    val targeting: JsonObject = emptyJsonObject()
) {
    @Serializable
    internal class Path(val pattern: String = "")
}
