/*
 * Describes the JSON shape of a remote user profile for kotlinx.serialization. The top-level
 * response wraps one profile object, which nests a map position, a message response time and
 * business details. Each nested field is nullable and has a default, so a missing key decodes to
 * that default.
 */
package com.norravia.useraccounts.profile.data.source.userprofile.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The data key has no default, so decoding fails when the payload lacks it.
 */
@Serializable
data class UserProfileResponse(
    val data: Data
) {
    /**
     * Defaults are mixed: some fields fall back to an empty string or false, others to null. An
     * explicit JSON null still decodes to null, so callers must handle both. Note that profileUrl
     * is read from the user_ads_url key.
     */
    @Serializable
    data class Data(
        val id: String? = "",
        val uuid: String? = null,
        val name: String? = "",
        @SerialName("show_photo") val showPhoto: Boolean? = false,
        val type: String? = null,
        val email: String? = null,
        val phone: String? = null,
        @SerialName("user_photo")
        val userPhoto: String? = null,
        @SerialName("social_network_account_type")
        val socialNetworkAccountType: String? = null,
        @SerialName("is_business")
        val isBusiness: Boolean? = false,
        @SerialName("business_type") val businessType: String? = "",
        val position: MapPosition? = null,
        @SerialName("is_online") val isOnline: Boolean? = false,
        val created: String? = null,
        @SerialName("last_seen") val lastSeen: String? = null,
        @SerialName("user_ads_url") val profileUrl: String? = "",
        @SerialName("message_response_time") val messageResponseTime: MessageResponseTime? = null,
        @SerialName("business_data") val businessData: BusinessData? = null,
        val language: String? = null,
        @SerialName("protect_phone_in_categories") val protectPhoneInCategory: ArrayList<String>? = null,
    )

    /**
     * Latitude and longitude stay strings as they come from map_lat and map_lon, so any numeric
     * parsing is left to the consumer.
     */
    @Serializable
    data class MapPosition(
        @SerialName("map_lat") val latitude: String? = null,
        @SerialName("map_lon") val longitude: String? = null
    )

    /**
     * Both time and text are kept as plain strings, defaulting to empty.
     */
    @Serializable
    data class MessageResponseTime(
        val time: String? = "",
        val text: String? = "",
    )

    /**
     * The businessPage flag comes from the b2c_business_page key and defaults to false.
     */
    @Serializable
    data class BusinessData(
        @SerialName("company_name") val companyName: String? = "",
        val description: String? = "",
        @SerialName("address_street") val addressStreet: String? = "",
        @SerialName("address_number") val addressNumber: String? = "",
        @SerialName("address_postcode") val addressPostcode: String? = "",
        @SerialName("address_city") val addressCity: String? = "",
        val phone1: String? = "",
        val phone2: String? = "",
        val phone3: String? = "",
        @SerialName("external_www") val externalWWW: String? = "",
        val logo: String? = "",
        @SerialName("banner_mobile") val bannerMobile: String? = "",
        @SerialName("b2c_business_page") val businessPage: Boolean? = false,
    )
}
