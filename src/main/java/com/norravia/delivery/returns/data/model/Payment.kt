/*
 * Serializable holder of two required strings, payment and redirectAfterPayment, with no defaults.
 */
package com.norravia.delivery.returns.data.model

import kotlinx.serialization.Serializable

@Serializable
data class Payment(
    val payment: String,
    val redirectAfterPayment: String
)
