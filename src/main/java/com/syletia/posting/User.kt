/*
 * User profile model decoded with kotlinx.serialization, where @SerialName maps snake_case JSON
 * keys onto Kotlin property names. A nested Location groups optional region, city and district
 * values.
 */
package com.syletia.posting

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id is required when decoding. Every other property has a default, so a missing key yields
 * false, null or an empty string instead of a decoding error.
 */
@Serializable
data class User(
    @SerialName("id") val id: String,
    @SerialName("other_ads_enabled") val isOtherAdsEnabled: Boolean = false,
    val email: String? = null,
    @SerialName("phone") val phoneNumber: String? = null,
    val name: String? = null,
    val logo: String? = null,
    @SerialName("social_network_account_type") val socialNetworkAccountType: String? = null,
    val photo: String? = null,
    @SerialName("banner_mobile") val bannerMobile: String? = null,
    @SerialName("company_name") val companyName: String? = null,
    @SerialName("about") val companyAbout: String? = null,
    val location: Location? = null,
    @SerialName("b2c_business_page") val businessPage: Boolean = false,
    @SerialName("sms_verification_status") val smsVerificationStatus: String? = ""
) {
    @Serializable
    data class Location(
        val region: IdNamePair? = null,
        val city: IdNamePair? = null,
        val district: IdNamePair? = null
    )

    /**
     * An empty companion object lets other code declare extension functions on User.Companion.
     */
    companion object
}
