/*
 * Closed set of payment-method validation errors, each a serializable singleton chosen by its
 * serial name.
 */
package com.norravia.delivery.sectionflow.api.models.response.validationerror

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Being sealed, kotlinx serialization decodes it polymorphically into one of the objects below.
 */
@Serializable
sealed interface PaymentMethodValidationError {
    @Serializable
    @SerialName("unsupported")
    object PaymentUnsupported : PaymentMethodValidationError

    @Serializable
    @SerialName("required")
    object Required : PaymentMethodValidationError
}
