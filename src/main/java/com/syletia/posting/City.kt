package com.syletia.posting

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Details of the city the ad is located in. An object with these keys:
 * id, region_id, name, normalized_name, has_districts, county, lat, lon.
 *
 * A city object has the following properties:
 *
 * @property id Identifier of the city.
 * @property name Name of the city.
 * @property regionId Identifier of the region which it's a part of.
 * @property county Name of the county which it's a part of.
 * @property lat Latitude of the city.
 * @property lon Longitude of the city.
 * @property normalizedName Normalized name of the city.
 * @property hasDistricts Boolean value indicating if the city has districts.
 */
@Serializable
data class City(
    @SerialName("id")
    var id: String? = null,
    @SerialName("region_id")
    var regionId: String? = null,
    @SerialName("name")
    var name: String? = null,
    @SerialName("normalized_name")
    var normalizedName: String? = null,
    @SerialName("has_districts")
    var hasDistricts: Boolean? = null,
    @SerialName("county")
    var county: String? = null,
    @SerialName("lat")
    var lat: String? = null,
    @SerialName("lon")
    var lon: String? = null
) {
    /**
     * Empty companion object lets callers add extension functions on City, such as factories or
     * JSON helpers. Every field is nullable and defaults to null, so a JSON object missing any key
     * still decodes. Latitude and longitude stay strings as sent and are never parsed here.
     */
    companion object
}
