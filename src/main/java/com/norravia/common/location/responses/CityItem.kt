/*
 * Describes one city entry in the Cities list; every field is nullable and defaults to null, so
 * keys missing from the JSON decode as null.
 */
package com.norravia.common.location.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CityItem(
    var id: String? = null,
    @SerialName("region_id")
    var regionId: String? = null,
    var name: String? = null,
    @SerialName("normalized_name")
    var normalizedName: String? = null,
    @SerialName("has_districts")
    var hasDistricts: Boolean? = null,
    var county: String? = null,
    var latitude: String? = null,
    var longitude: String? = null
)
