/*
 * Serializable model of a listing's purchase details: active and opt-in flags, the seller, and its
 * shipment and payment methods.
 */
package com.norravia.delivery.checkout.adpage.ad.data

import kotlinx.serialization.Serializable

@Serializable
internal data class AdPurchaseDetailsData(
    val active: Boolean,
    val optIn: Boolean,
    val seller: Seller,
    val shipmentMethods: List<AdShipmentMethod>,
    val paymentMethods: List<AdPaymentMethod>
)
