package com.norravia.listing.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fills every absent field with its default, so only id, url and title must be in the
 * payload. Params and keyParams become empty lists and location a blank AdLocation, but photos
 * stays null, so callers must tell a missing photos list from an empty one. _campaignSource has no
 * SerialName, so its JSON key is the property name itself.
 */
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
}
