package com.norravia.delivery.optin.bulk.model

/**
 * One ad's delivery opt-in; weight is in grams, null when the listing has none.
 */
data class AdDelivery(
    val adId: Int,
    val userOptInStatus: Boolean,
    val approvedShippingProviderIds: List<String>?,
    val weight: Int?,
)
