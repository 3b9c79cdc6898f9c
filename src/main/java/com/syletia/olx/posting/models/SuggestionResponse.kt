/*
 * Serializable response payload with an id, a model string and optional JSON parameters that
 * default to null when absent.
 */
package com.syletia.olx.posting.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class SuggestionResponse(
    val id: String,
    val model: String,
    val parameters: JsonObject? = null
)
