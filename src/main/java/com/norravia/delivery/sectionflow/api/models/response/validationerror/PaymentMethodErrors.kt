/*
 * Holds payment-method validation errors; the list is null when the field is absent.
 */
package com.norravia.delivery.sectionflow.api.models.response.validationerror

import kotlinx.serialization.Serializable

@Serializable
data class PaymentMethodErrors(
    val paymentMethod: List<PaymentMethodValidationError>? = null
)
