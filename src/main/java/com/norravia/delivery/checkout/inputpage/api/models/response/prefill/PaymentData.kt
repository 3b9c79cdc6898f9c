/*
 * Carries an optional payment method that is decoded through PaymentMethodSerializer and defaults
 * to null when the key is missing.
 */
package com.norravia.delivery.checkout.inputpage.api.models.response.prefill

import com.norravia.delivery.sectionflow.api.models.response.PaymentMethod
import com.norravia.delivery.sectionflow.api.models.response.PaymentMethodSerializer

import kotlinx.serialization.Serializable

@Serializable
data class PaymentData(
    @Serializable(with = PaymentMethodSerializer::class) val paymentMethod: PaymentMethod? = null
)
