/*
 * Models an ad record that kotlinx.serialization maps to and from JSON, with most properties bound
 * to snake_case keys through SerialName. The toJson and fromJson methods each build a Json
 * configuration that ignores unknown keys.
 */
package com.syletia.posting.models.i2

import com.norravia.common.data.openapi.AdContact
import com.norravia.common.data.openapi.AdLocation
import com.syletia.olx.posting.ApolloImage
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Only title and params lack defaults, so decoding JSON without either fails; params has no
 * SerialName and uses its property name as the key.
 */
@Serializable
data class Ad(
        @SerialName("id")
    var id: String = "",

        @SerialName("url")
    var url: String = "",

        @SerialName("title")
        var title: String,

        @SerialName("last_refresh_time")
        var lastRefreshTime: String? = null,

        @SerialName("created_time")
        var createdTime: String? = null,

        @SerialName("description")
        var description: String? = null,

        @SerialName("promotion")
        var adPromotion: AdPromotion? = null,

        @SerialName("category")
        var category: Category? = null,

        var params: ArrayList<AdParam>,

        @SerialName("key_params")
        var keyParams: ArrayList<String> = arrayListOf(),

        @SerialName("business")
        var isBusiness: Boolean = false,

        @SerialName("user")
        var user: User? = null,

        @SerialName("status")
        var status: String? = null,

        @SerialName("contact")
        var contact: AdContact? = null,

        @SerialName("map")
        var map: MapLocation? = null,

        @SerialName("location")
        var location: AdLocation? = null,

        @SerialName("photos")
        var photos: ArrayList<ApolloImage>? = null,

        @SerialName("partner")
        var partner: Partner? = null,

        @SerialName("external_url")
        var externalUrl: String? = null,

        @SerialName("offer_type")
        val offerType: String? = null,

        @SerialName("delivery")
        val delivery: Delivery? = null,

        @SerialName("shop")
        val shop: Shop? = null
) {
    // Json leaves encodeDefaults off, so properties still at their default values, such as an
    // empty id or a null status, are omitted from the output.
    fun toJson(): String = Json { ignoreUnknownKeys = true }.encodeToString(serializer(), this)

    companion object {
        // Extra keys are skipped, but malformed input or a missing title or params throws a
        // SerializationException.
        fun fromJson(str: String): Ad = Json { ignoreUnknownKeys = true }.decodeFromString(serializer(), str)
    }
}
