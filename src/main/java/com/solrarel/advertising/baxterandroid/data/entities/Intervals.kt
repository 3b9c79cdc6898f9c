/*
 * Serializable holder for optional slot data, kept as an unparsed JSON object.
 */
package com.solrarel.advertising.baxterandroid.data.entities

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
internal data class Intervals(
    val slots: JsonObject?,
)
