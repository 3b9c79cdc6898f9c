/*
 * Declares a kotlinx.serialization model for a response holding a list of location records.
 * SerialName maps snake_case JSON keys onto camelCase properties.
 */
package com.norravia.location.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class LocationsResponse(
    val data: List<Data>,
) {
    /**
     * The defaults let records missing keys still decode. A missing id or name becomes an empty
     * string, and a missing zoom becomes 0, although an explicit null zoom stays null.
     */
    @Suppress("LongParameterList")
    @Serializable
    class Data(
        val id: String = "",
        val name: String = "",
        @SerialName("city_id") val cityId: String? = null,
        @SerialName("region_id") val regionId: String? = null,
        val county: String? = null,
        @SerialName("has_districts") val hasDistricts: Boolean? = null,
        val latitude: String? = null,
        val longitude: String? = null,
        val zoom: Int? = 0,
        val radius: Double? = null,
    )
}
