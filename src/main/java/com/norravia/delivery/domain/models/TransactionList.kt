/*
 * Wraps a list of Transaction objects under a serializable data field.
 */
package com.norravia.delivery.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class TransactionList(
    val data: List<Transaction>
)
