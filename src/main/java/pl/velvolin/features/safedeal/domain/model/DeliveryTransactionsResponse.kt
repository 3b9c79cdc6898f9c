/*
 * Serializable response carrying total and pending counts alongside a list of Transaction
 * entities.
 */
package pl.velvolin.features.safedeal.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryTransactionsResponse(
    val total: Int,
    val pending: Int,
    val entities: List<Transaction>,
)
