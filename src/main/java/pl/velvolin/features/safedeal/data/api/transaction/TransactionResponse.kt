/*
 * Wraps a domain Transaction in transactionData, so that model must itself be serializable.
 */
package pl.velvolin.features.safedeal.data.api.transaction

import kotlinx.serialization.Serializable
import pl.velvolin.features.safedeal.domain.model.Transaction

@Serializable
data class TransactionResponse(
    val transactionData: Transaction
)
