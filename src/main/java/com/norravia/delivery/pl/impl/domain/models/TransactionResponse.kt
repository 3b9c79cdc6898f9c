/*
 * Wraps a single Transaction under a data field, decoded through TransactionSerializer.
 */
package com.norravia.delivery.pl.impl.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class TransactionResponse (
    @Serializable(with = TransactionSerializer::class)
    val data: Transaction
)
