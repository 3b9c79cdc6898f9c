/*
 * Serializable checkout purchase details for an ad; activeAndOptIn comes straight from the payload
 * rather than being derived from active and optIn.
 */
package com.norravia.delivery.checkout.adpage.data

import kotlinx.serialization.Serializable

@Serializable
data class AdPurchaseDetailsData(
    val active: Boolean,
    val optIn: Boolean,
    val activeAndOptIn: Boolean,
    val shipmentMethods: List<AdShipmentMethod>,
    val paymentMethods: List<AdPaymentMethod>
)
