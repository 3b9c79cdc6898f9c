/*
 * Enum of the two payment methods, encoded by PaymentMethodSerializer instead of the default enum
 * serializer.
 */
package com.norravia.delivery.domain.models

import kotlinx.serialization.Serializable

@Serializable(with = PaymentMethodSerializer::class)
enum class PaymentMethod {
    COD,
    MARKETPAY;
}
