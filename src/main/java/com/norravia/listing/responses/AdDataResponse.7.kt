package com.norravia.listing.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the ad id is decoded at this level; every other field of the response is left out of the
 * mapping and dropped, assuming the Json instance ignores unknown keys.
 */
@Serializable
class AdDataResponse(
    val id: String,
) {

    /**
     * Every field but isOnline has a default, so a payload missing those keys still decodes, with
     * empty id, false flags and null strings.
     */
    @Serializable
    data class User(
        val id: String = "",
        val uuid: String? = null,
        @SerialName("other_ads_enabled") val isOtherAdsEnabled: Boolean = false,
        val name: String? = null,
        val logo: String? = null,
        @SerialName("logo_ad_page") val logoAdPage: String? = null,
        @SerialName("social_network_account_type") val socialNetworkAccountType: String? = null,
        val photo: String? = null,
        @SerialName("banner_mobile") val bannerMobile: String? = null,
        @SerialName("company_name") val companyName: String? = null,
        @SerialName("about") val companyAbout: String? = null,
        @SerialName("b2c_business_page") val businessPage: Boolean = false,
        // Required in the payload: has no default value
        @SerialName("is_online") val isOnline: Boolean,
        @SerialName("last_seen") val lastSeen: String? = null,
        @SerialName("seller_type") val sellerType: String? = null,
    )
}
