package com.norravia.common.deeplink.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The "data" of a deep-link redirection as the server sends it; every field is optional. See
 * [mapToDomain].
 */
@Serializable
data class DeepLinkingDataResponse(
    val title: String? = null,
    val type: String? = null,
    @SerialName("order_id") val orderId: String? = null,
    @SerialName("url_data") val urlData: String? = null,
    @SerialName("ad_id") val adId: String? = null,
    @SerialName("user_id") val userId: String? = null,
    val category: String? = null,
    val params: DeepLinkSearchParametersResponse? = null,
    @SerialName("location_label") val locationLabel: String? = null,
    @SerialName("conversation_id") val conversationId: String? = null,
    @SerialName("seller_id") val sellerId: String? = null,
    @SerialName("transaction_id") val transactionId: String? = null,
    @SerialName("application_id") val applicationId: String? = null,
    @SerialName("tos_accepted") val tosAccepted: String? = null,
    @SerialName("siren_id") val sirenId: String? = null,
    val hash: String? = null,
    val uuid: String? = null,
    @SerialName("rating_uuid") val ratingUUID: String? = null,
)

/**
 * The search of a deep link: location and category ids, and the other search parameters as sent
 * (values may be strings, lists or a nested "search" object).
 */
@Serializable
data class DeepLinkSearchParametersResponse(
    val region: String? = null,
    val category: String? = null,
    val city: String? = null,
    val district: String? = null,
    val params: Map<String, JsonElement>? = null,
)
