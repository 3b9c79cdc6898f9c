/*
 * Serializable value whose only property is a payment method code string.
 */
package com.norravia.delivery.checkout.adpage.ad.data

import kotlinx.serialization.Serializable

@Serializable
internal data class AdPaymentMethod(
    val code: String,
)
