/*
 * Models one ad as received in JSON, with nested classes for promotion, contact, map, location,
 * photos, seller and shop, decoded through kotlinx.serialization serializers. @SerialName maps
 * snake_case keys onto the Kotlin names. Properties with defaults may be missing from the input.
 * Properties without one, such as id, url and title, are required, and decoding fails when they
 * are absent.
 */
package pl.norravia.data.ads.responses.fields

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * location defaults to an empty AdLocation instead of null, so callers can read city, district and
 * region without first checking location. params and keyParams likewise default to empty lists.
 */
@Serializable
data class AdDataResponse(
    val id: String,
    val url: String,
    val title: String,
    @SerialName("last_refresh_time") val lastRefreshTime: String? = null,
    @SerialName("created_time") val createdTime: String? = null,
    val description: String? = null,
    @SerialName("promotion") val adPromotion: AdPromotion? = null,
    val category: Category? = null,
    val delivery: Delivery? = null,
    val params: List<AdParamResponse> = ArrayList(),
    @SerialName("key_params") val keyParams: List<String> = ArrayList(),
    @SerialName("business") val isBusiness: Boolean = false,
    val user: User? = null,
    val status: String? = null,
    val contact: AdContact? = null,
    val map: MapLocation? = null,
    val location: AdLocation = AdLocation(),
    val photos: List<AdPhoto>? = null,
    val partner: Partner? = null,
    @SerialName("external_url") val externalUrl: String? = null,
    @SerialName("offer_type") val offerType: String? = null,
    val shop: Shop? = null,
) {
    /**
     * No property has a default, so a promotion object must carry all five keys, including
     * options, even when its value is null.
     */
    @Serializable
    data class AdPromotion(
        @SerialName("top_ad") val isTopAd: Boolean,
        val options: List<String>?,
        @SerialName("b2c_ad_page") val isBusinessAdPage: Boolean,
        val highlighted: Boolean,
        val urgent: Boolean,
    )

    @Serializable
    data class Category(val id: String?, val type: String?)

    @Serializable
    data class Delivery(val rock: Rock? = null) {
        @Serializable
        data class Rock(
            @SerialName("offer_id") val offerId: String? = null,
            val active: Boolean? = null,
            val mode: String? = null,
        )
    }

    /**
     * negotiation must be present, while the three flags fall back to false.
     */
    @Serializable
    data class AdContact(
        @SerialName("phone") val isPhone: Boolean = false,
        @SerialName("chat") val isChat: Boolean = false,
        @SerialName("courier") val isCourier: Boolean = false,
        val name: String? = null,
        val negotiation: Boolean,
    )

    /**
     * Defaults apply only when a key is absent: a missing zoom becomes 13 and missing coordinates
     * become 0, but an explicit JSON null decodes as null.
     */
    @Serializable
    data class MapLocation(
        val zoom: Int? = 13,
        val lat: Float? = 0f,
        val lon: Float? = 0f,
        val radius: Float? = 0f,
        @SerialName("show_detailed") val isShowDetailed: Boolean = false,
    )

    @Serializable
    data class AdLocation(
        val city: IdNamePair? = null,
        val district: IdNamePair? = null,
        val region: IdNamePair? = null,
    )

    @Serializable
    data class Partner(val code: String?)

    @Serializable
    data class IdNamePair(
        val id: Int = 0,
        val name: String? = null,
        @SerialName("normalized_name") val normalizedName: String? = null,
    )

    /**
     * All three keys are required, though width and height may be null.
     */
    @Serializable
    data class AdPhoto(val width: Int?, val height: Int?, val link: String)

    /**
     * isOnline is the only required key here. photo, bannerMobile, companyName and companyAbout
     * default to an empty string, while the other optional strings default to null.
     */
    @Serializable
    data class User(
        val id: String = "",
        @SerialName("other_ads_enabled") val isOtherAdsEnabled: Boolean = false,
        val name: String? = null,
        val logo: String? = null,
        @SerialName("logo_ad_page") val logoAdPage: String? = null,
        @SerialName("social_network_account_type") val socialNetworkAccountType: String? = null,
        val photo: String? = "",
        @SerialName("banner_mobile") val bannerMobile: String? = "",
        @SerialName("company_name") val companyName: String? = "",
        @SerialName("about") val companyAbout: String? = "",
        @SerialName("b2c_business_page") val businessPage: Boolean = false,
        @SerialName("is_online") val isOnline: Boolean,
        @SerialName("last_seen") val lastSeen: String? = null,
        @SerialName("seller_type") val sellerType: String? = null,
    )

    @Serializable
    data class Shop(@SerialName("subdomain") val subDomain: String? = null)
}
