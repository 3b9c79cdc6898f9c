/*
 * Serializable request body wrapping one nullable payment method.
 */
package com.norravia.delivery.checkout.inputpage.api.models.request

import com.norravia.delivery.sectionflow.api.models.response.PaymentMethod
import com.norravia.delivery.sectionflow.api.models.response.PaymentMethodSerializer
import kotlinx.serialization.Serializable

/**
 * The payment method is encoded by PaymentMethodSerializer rather than the plugin-generated
 * serializer.
 */
@Serializable
data class PaymentValidationRequest(
    @Serializable(with = PaymentMethodSerializer::class)
    val paymentMethod: PaymentMethod?,
)
