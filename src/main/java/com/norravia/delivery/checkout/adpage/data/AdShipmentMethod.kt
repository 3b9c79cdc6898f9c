/*
 * Serializable shipment method, identified by a code and paired with payment method strings.
 */
package com.norravia.delivery.checkout.adpage.data

import kotlinx.serialization.Serializable

@Serializable
data class AdShipmentMethod(
    val code: String,
    val paymentMethods: List<String>
)
