package com.norravia.listing.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Ad data response with the nested Partner, Shop and User models.
@Serializable
class AdDataResponse(
    val id: String,
    val partner: Partner?,
    val shop: Shop?
) {
    /**
     * Partner has no default for code, so the key must be present, though it may be null.
     */
    @Serializable
    data class Partner(
        val code: String?
    )

    /**
     * The JSON key is "subdomain"; renaming subDomain in Kotlin leaves the wire name unchanged,
     * and a missing key yields null.
     */
    @Serializable
    data class Shop(
        @SerialName("subdomain")
        val subDomain: String? = null
    )

    /**
     * isOnline is the only property here with no default, so a payload missing it fails to decode
     * while every other field may be absent.
     */
    @Serializable
    data class User(
        val id: String = "",
        val uuid: String? = null,
        val isOtherAdsEnabled: Boolean = false,
        val name: String? = null,
        val logo: String? = null,
        val logoAdPage: String? = null,
        val socialNetworkAccountType: String? = null,
        val photo: String? = "",
        val bannerMobile: String? = "",
        val companyName: String? = "",
        val companyAbout: String? = "",
        val businessPage: Boolean = false,
        val isOnline: Boolean,
        val lastSeen: String? = null,
        val sellerType: String? = null
    )
}
