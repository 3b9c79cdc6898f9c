/*
 * Serializable request body holding a single nullable payment method.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.api.models.request

import com.norravia.delivery.sectionflow.api.models.response.PaymentMethod
import com.norravia.delivery.sectionflow.api.models.response.PaymentMethodSerializer
import kotlinx.serialization.Serializable

@Serializable
data class PaymentValidationRequest(
    @Serializable(with = PaymentMethodSerializer::class)
    val paymentMethod: PaymentMethod?
)
