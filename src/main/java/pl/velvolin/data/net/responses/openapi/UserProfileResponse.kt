/*
 * Models a user-profile JSON response for kotlinx.serialization: a top-level wrapper holds one
 * required data object, which nests optional business details, a message response time and a map
 * position. @SerialName maps the snake_case JSON keys to camelCase properties. Every nested
 * property is nullable and has a default, so a key missing from the JSON decodes to that default
 * instead of failing.
 */
package pl.velvolin.data.net.responses.openapi

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * data has no default, so a response body without a data key fails to decode.
 */
@Serializable
data class UserProfileResponse(
    val data: Data
) {
    /**
     * Defaults are mixed: a missing name decodes to "" and a missing email to null, so callers
     * must handle both empty and null. The JSON key user_ads_url fills profileUrl.
     */
    @Serializable
    data class Data(
        val id: String? = "",
        val uuid: String? = null,
        val name: String? = "",
        @SerialName("show_photo")
        val showPhoto: Boolean? = false,
        val type: String? = null,
        val email: String? = null,
        val phone: String? = null,
        @SerialName("user_photo")
        val userPhoto: String? = null,
        @SerialName("social_network_account_type")
        val socialNetworkAccountType: String? = null,
        @SerialName("is_business")
        val isBusiness: Boolean? = false,
        @SerialName("business_type")
        val businessType: String? = "",
        val position: MapPosition? = null,
        @SerialName("is_online")
        val isOnline: Boolean? = false,
        val created: String? = null,
        @SerialName("last_seen")
        val lastSeen: String? = null,
        @SerialName("user_ads_url")
        val profileUrl: String? = "",
        @SerialName("message_response_time")
        val messageResponseTime: MessageResponseTime? = null,
        @SerialName("business_data")
        val businessData: BusinessData? = null,
        val language: String? = null,
        @SerialName("protect_phone_in_categories")
        val protectPhoneInCategory: ArrayList<String>? = null
    )

    /**
     * Every string here defaults to "", so an absent business field reads as empty text rather
     * than null.
     */
    @Serializable
    data class BusinessData(
        @SerialName("company_name")
        val companyName: String? = "",
        val description: String? = "",
        @SerialName("address_street")
        val addressStreet: String? = "",
        @SerialName("address_number")
        val addressNumber: String? = "",
        @SerialName("address_postcode")
        val addressPostcode: String? = "",
        @SerialName("address_city")
        val addressCity: String? = "",
        val phone1: String? = "",
        val phone2: String? = "",
        val phone3: String? = "",
        @SerialName("external_www")
        val externalWWW: String? = "",
        val logo: String? = "",
        @SerialName("banner_mobile")
        val bannerMobile: String? = "",
        @SerialName("b2c_business_page")
        val businessPage: Boolean? = false
    )

    /**
     * Both values arrive as strings and default to "".
     */
    @Serializable
    data class MessageResponseTime(
        val time: String? = "",
        val text: String? = ""
    )

    /**
     * The coordinates stay strings, so decoding does no numeric parsing, and missing keys give
     * null.
     */
    @Serializable
    data class MapPosition(
        @SerialName("map_lat")
        val latitude: String? = null,
        @SerialName("map_lon")
        val longitude: String? = null
    )
}
