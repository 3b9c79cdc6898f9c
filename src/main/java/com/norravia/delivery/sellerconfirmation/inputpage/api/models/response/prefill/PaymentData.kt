/*
 * Serializable holder for an optional payment method read from a prefill response.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.api.models.response.prefill

import com.norravia.delivery.sectionflow.api.models.response.PaymentMethod
import com.norravia.delivery.sectionflow.api.models.response.PaymentMethodSerializer
import kotlinx.serialization.Serializable

/**
 * The field is decoded with PaymentMethodSerializer and stays null when absent.
 */
@Serializable
data class PaymentData(
    @Serializable(PaymentMethodSerializer::class)
    val paymentMethod: PaymentMethod? = null
)
