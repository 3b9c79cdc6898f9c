/*
 * Describes the JSON shape of a listing for kotlinx.serialization: a top-level record plus nested
 * types for contact, location, photos, promotion, delivery, category, map, partner, shop and
 * seller. @SerialName maps snake_case payload keys onto Kotlin property names. Properties with
 * defaults can be missing from the payload, while non-null ones without a default, such as id, url
 * and title, must be present or decoding fails. Two computed properties read nested delivery and
 * category data and are not part of the serialized form.
 */
package com.norravia.listing.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdDataResponse(
    @SerialName("id") val id: String,
    @SerialName("url") val url: String,
    @SerialName("title") val title: String,
    @SerialName("last_refresh_time") val lastRefreshTime: String? = null,
    @SerialName("created_time") val createdTime: String? = null,
    @SerialName("omnibus_pushup_time") val omnibusPushupTime: String? = null,
    @SerialName("valid_to_time") val validToTime: String? = null,
    @SerialName("description") val description: String? = null,
    @SerialName("promotion") val adPromotion: AdPromotion? = null,
    @SerialName("category") val category: Category? = null,
    @SerialName("delivery") val delivery: Delivery? = null,
    @SerialName("params") val params: List<AdParamResponse> = ArrayList(),
    @SerialName("key_params") val keyParams: List<String> = ArrayList(),
    @SerialName("business") val isBusiness: Boolean = false,
    @SerialName("user") val user: User? = null,
    @SerialName("status") val status: String? = null,
    @SerialName("contact") val contact: AdContact? = null,
    @SerialName("map") val map: MapLocation? = null,
    @SerialName("location") val location: AdLocation = AdLocation(),
    @SerialName("photos") val photos: List<AdPhoto>? = null,
    @SerialName("partner") val partner: Partner? = null,
    @SerialName("external_url") val externalUrl: String? = null,
    @SerialName("offer_type") val offerType: String? = null,
    @SerialName("shop") val shop: Shop? = null,
    val _campaignSource: String? = null,
) {
    // Only negotiation lacks a default, so a contact object without that key cannot be decoded;
    // the three flags read keys that differ from their property names.
    @Serializable
    data class AdContact(
        @SerialName("phone")
        val isPhone: Boolean = false,
        @SerialName("chat")
        val isChat: Boolean = false,
        @SerialName("courier")
        val isCourier: Boolean = false,
        val name: String? = null,
        val negotiation: Boolean,
    )

    // Every part is nullable with a null default, so AdLocation() yields an all-null location.
    @Serializable
    data class AdLocation(
        val city: IdNamePair? = null,
        val district: IdNamePair? = null,
        val region: IdNamePair? = null,
    )

    // width and height are nullable but have no default, so depending on the Json configuration an
    // absent key may fail decoding instead of giving null.
    @Serializable
    data class AdPhoto(
        val width: Int?,
        val height: Int?,
        val link: String
    )

    @Serializable
    data class AdPromotion(
        val options: List<String>?,
        @SerialName("b2c_ad_page")
        val isBusinessAdPage: Boolean,
        val highlighted: Boolean,
        val urgent: Boolean
    )

    // Yields true only when delivery and rock are both present and active is exactly true; active
    // being null or false gives false.
    val isDeliveredByRock: Boolean
        get() = delivery != null && delivery.rock != null && delivery.rock.active == true

    // A missing category or id compares null against "88" and gives false.
    val bfpo: Boolean
        get() = category?.id == "88"

    @Serializable
    data class Delivery(
        val rock: Rock? = null
    ) {
        /**
         * Every field has a default, so an empty rock object decodes.
         */
        @Serializable
        data class Rock(
            @SerialName("offer_id")
            val offerId: String? = null,
            val active: Boolean? = null,
            val mode: String? = null
        )
    }

    @Serializable
    data class Category(
        val id: String?,
        val type: String?
    )

    // id falls back to 0 when the key is absent.
    @Serializable
    data class IdNamePair(
        val id: Int = 0,
        val name: String? = null,
        @SerialName("normalized_name")
        val normalizedName: String? = null
    )

    // Defaults apply only to absent keys; an explicit JSON null in a nullable field stays null.
    @Serializable
    data class MapLocation(
        val zoom: Int? = DEFAULT_ZOOM,
        val lat: Float? = 0f,
        val lon: Float? = 0f,
        val radius: Float? = 0f,
        @SerialName("show_detailed") val isShowDetailed: Boolean = false
    ) {
        companion object {
            /**
             * Declared const so the constructor can use it as zoom's default, giving 13 when the
             * payload omits zoom.
             */
            const val DEFAULT_ZOOM = 13
        }
    }

    @Serializable
    data class Partner(
        val code: String?
    )

    @Serializable
    data class Shop(
        @SerialName("subdomain")
        val subDomain: String? = null
    )

    // id falls back to an empty string and most other fields to null or false, so a sparse user
    // object decodes.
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
