/*
 * Carries one city record for kotlinx.serialization, with snake_case JSON keys mapped to Kotlin
 * names through SerialName.
 */
package com.syletia.posting.models.v1

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields default to null, so keys absent from the input decode as null.
 */
@Serializable
data class City(
    var id: String? = null,
    @SerialName("region_id")
    var regionId: String? = null,
    var name: String? = null,
    @SerialName("normalized_name")
    var normalizedName: String? = null,
    @SerialName("has_districts")
    var hasDistricts: Boolean? = null,
    var county: String? = null,
    var lat: String? = null,
    var lon: String? = null
)
