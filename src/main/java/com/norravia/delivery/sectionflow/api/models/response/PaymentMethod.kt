/*
 * Payment methods, all decoded through PaymentMethodSerializer, which receives UNKNOWN as its
 * default value.
 */
package com.norravia.delivery.sectionflow.api.models.response

import kotlinx.serialization.Serializable

@Serializable(with = PaymentMethodSerializer::class)
enum class PaymentMethod : MoneyTransferMethod {
    CASH_ON_RECEIVING,
    BANK_TRANSFER,
    UNKNOWN;
}
