/*
 * Holds a user record decoded from JSON, mapping snake_case keys onto properties and nesting a
 * location made of region, city and district.
 */
package com.syletia.posting.models.i2

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.json.Json

/**
 * Only id is required, and smsVerificationStatus defaults to an empty string rather than null.
 */
@Serializable
data class User(
    val id: String,
    @SerialName("other_ads_enabled")
    val isOtherAdsEnabled: Boolean = false,
    val email: String? = null,
    @SerialName("phone")
    val phoneNumber: String? = null,
    val name: String? = null,
    val logo: String? = null,
    @SerialName("social_network_account_type")
    val socialNetworkAccountType: String? = null,
    val photo: String? = null,
    @SerialName("banner_mobile")
    val bannerMobile: String? = null,
    @SerialName("company_name")
    val companyName: String? = null,
    @SerialName("about")
    val companyAbout: String? = null,
    @SerialName("location")
    val location: Location? = null,
    @SerialName("b2c_business_page")
    val businessPage: Boolean = false,
    @SerialName("sms_verification_status")
    val smsVerificationStatus: String? = ""
) {
    companion object {
        fun fromJson(str: String): User {
            // A new Json instance is built on each call, and ignoreUnknownKeys lets extra keys
            // pass without failing.
            return Json {
                isLenient = true
                ignoreUnknownKeys = true
            }.decodeFromString(serializer(), str)
        }
    }

    /**
     * An empty location object decodes to three nulls.
     */
    @Serializable
    data class Location(
        val region: IdNamePair? = null,
        val city: IdNamePair? = null,
        val district: IdNamePair? = null
    )
}
