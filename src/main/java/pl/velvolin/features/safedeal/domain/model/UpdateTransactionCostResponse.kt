/*
 * Serializable pairing of a transaction's cost with its payment method, which is converted through
 * PaymentMethodSerializer.
 */
package pl.velvolin.features.safedeal.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class UpdateTransactionCostResponse(
    val cost: Transaction.Cost,
    @Serializable(with = PaymentMethodSerializer::class)
    val paymentMethod: Transaction.PaymentMethod,
)
