/*
 * Decodes one service option from JSON, keeping the "default" key as an untyped JsonPrimitive so a
 * string, number, boolean or null all parse.
 */
package com.norravia.delivery.bg.data.adding

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonPrimitive

@Serializable
class ServicesParamDefinitionResponse(
    val value: String? = null,
    val label: String? = null,
    @SerialName("default")
    val defaultValue: JsonPrimitive? = null,
)
