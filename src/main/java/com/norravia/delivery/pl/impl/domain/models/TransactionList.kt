/*
 * Wraps a transaction list, decoding each item with TransactionSerializer.
 */
package com.norravia.delivery.pl.impl.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class TransactionList(
    val data: List<@Serializable(with = TransactionSerializer::class) Transaction>,
)
