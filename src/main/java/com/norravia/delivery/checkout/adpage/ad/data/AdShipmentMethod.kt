/*
 * Serializable shipment option, identified by a code and paired with a list of payment method
 * strings.
 */
package com.norravia.delivery.checkout.adpage.ad.data

import kotlinx.serialization.Serializable

@Serializable
internal data class AdShipmentMethod(
    val code: String,
    val paymentMethods: List<String>
)
