/*
 * Decodes a JSON ad posting response into optional data, metadata and links parts; the links type
 * is reused from AdsPostResponse.
 */
package com.syletia.olx.posting

import com.syletia.posting.AdsPostResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

@Serializable
class OfferPosting(
    var data: OfferPosting.Data? = null,
    var metadata: OfferPosting.Metadata? = null,
    var links: AdsPostResponse.Links? = null,
) {
    /**
     * Only id, status, title and description have non-null defaults, so a response missing them
     * still decodes; every other field stays null when its key is absent.
     */
    @Serializable
    data class Data(
        var id: Long = 0L,
        var status: String = "",
        @SerialName("category_id")
        var categoryId: Int? = null,
        @SerialName("offer_seek")
        var offerSeek: String? = null,
        @SerialName("private_business")
        var privateBusiness: String? = null,
        var title: String = "",
        var description: String = "",
        var person: String? = null,
        var phone: String? = null,
        var courier: Boolean? = null,
        @SerialName("region_id")
        var regionId: Int? = null,
        @SerialName("city_id")
        var cityId: Int? = null,
        @SerialName("city_label")
        var cityLabel: String? = null,
        @SerialName("district_id")
        var districtId: Int? = null,
        var latitude: Double? = null,
        var longitude: Double? = null,
        var parameters: JsonObject? = null,
        var images: List<ApolloImage>? = null,
    )

    /**
     * readonly stays a raw JsonObject, so its keys need no fixed schema.
     */
    @Serializable
    class Metadata(
        var readonly: JsonObject? = null
    )

    companion object {
        /**
         * Builds a new Json instance on each call; lenient mode accepts relaxed syntax such as
         * unquoted keys, unmodeled keys are skipped, and malformed input throws.
         */
        fun fromJson(str: String): OfferPosting = Json { isLenient = true ; ignoreUnknownKeys = true }.decodeFromString(serializer(), str)
    }
}
