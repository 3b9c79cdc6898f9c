/*
 * Payment choices, encoded as lowercase strings by a custom serializer.
 */
package com.norravia.delivery.pl.impl.domain.models

import kotlinx.serialization.Serializable

@Serializable(with = PaymentMethodSerializer::class)
enum class PaymentMethod {
    COD, MARKETPAY
}
