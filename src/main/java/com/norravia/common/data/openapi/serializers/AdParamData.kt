package com.norravia.common.data.openapi.serializers

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * The data model for parsing an `AdParam`.
 *
 * @param key Param key
 * @param type The type
 * @param name The name, if any
 * @param value The value
 */
@Serializable
internal class AdParamData(
    val key: String,
    val type: String,
    val name: String?,
    val value: JsonObject,
)
