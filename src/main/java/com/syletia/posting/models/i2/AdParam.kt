/*
 * Serializable ad parameter: key, type and value are required when decoding, value stays a raw
 * JSON object, and name may be omitted.
 */
package com.syletia.posting.models.i2

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class AdParam(
    val key: String,
    val name: String? = null,
    val type: String,
    val value: JsonObject
)
