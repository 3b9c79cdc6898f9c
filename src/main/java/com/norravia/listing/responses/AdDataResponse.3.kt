package com.norravia.listing.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Holds the nested AdPhoto and AdPromotion data types with their serialized fields.
@Serializable
class AdDataResponse {
    /**
     * Only link is required; width and height may be null when the payload omits them.
     */
    @Serializable
    data class AdPhoto(
        val width: Int?,
        val height: Int?,
        val link: String
    )

    /**
     * The JSON key "b2c_ad_page" maps to isBusinessAdPage; options may be absent or null, but all
     * three flags are required.
     */
    @Serializable
    data class AdPromotion(
        val options: List<String>?,
        @SerialName("b2c_ad_page")
        val isBusinessAdPage: Boolean,
        val highlighted: Boolean,
        val urgent: Boolean
    )

}
