/*
 * Holds one required boolean flag that kotlinx.serialization encodes and decodes as a single-field
 * object.
 */
package com.norravia.delivery.returns.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PaymentOverview(
    val isPaymentLinkAvailable: Boolean,
)
