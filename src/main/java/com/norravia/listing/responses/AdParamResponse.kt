/*
 * Serializable parameter entry whose value is kept as a raw JSON object.
 */
package com.norravia.listing.responses

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
class AdParamResponse(
    val key: String,
    val type: String,
    val name: String?,
    val value: JsonObject,
)
