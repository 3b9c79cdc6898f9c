/*
 * Serializable wrapper holding just a transaction's cost, with no payment method.
 */
package pl.velvolin.features.safedeal.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class UpdateTransactionDonationCostResponse(
    val cost: Transaction.Cost,
)
