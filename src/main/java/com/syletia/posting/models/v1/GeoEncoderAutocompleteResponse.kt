/*
 * Describes a serializable autocomplete response that holds a list of locations, each with
 * optional administrative levels.
 */
package com.syletia.posting.models.v1

import kotlinx.serialization.Serializable

@Serializable
data class GeoEncoderAutocompleteResponse(
    val data: List<Location>
) {
    /**
     * The null defaults let decoding succeed when a level is absent from the input.
     */
    @Serializable
    data class Location(
        val city: City? = null,
        val district: District? = null,
        val municipality: Municipality? = null,
        val county: County? = null,
        val region: Region? = null
    ) {
        @Serializable
        data class Municipality(val name: String? = null)
        @Serializable
        data class County(val name: String? = null)
    }
}
