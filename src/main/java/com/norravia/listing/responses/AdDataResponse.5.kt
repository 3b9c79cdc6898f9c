package com.norravia.listing.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AdDataResponse(
    private val id: String,

    private val location: AdLocation
) {

    /**
     * Missing fields decode to id 0 and null names.
     */
    @Serializable
    data class IdNamePair(
        val id: Int = 0,
        val name: String? = null,
        @SerialName("normalized_name")
        val normalizedName: String? = null
    )

    /**
     * Fields left out of the JSON fall back to these defaults, so a missing map position reads as
     * 0,0 at zoom 13 rather than null.
     */
    @Serializable
    data class MapLocation(
        val zoom: Int? = DEFAULT_ZOOM,
        val lat: Float? = 0f,
        val lon: Float? = 0f,
        val radius: Float? = 0f,
        @SerialName("show_detailed") val isShowDetailed: Boolean = false
    ) {
        companion object {
            const val DEFAULT_ZOOM = 13
        }
    }
}
