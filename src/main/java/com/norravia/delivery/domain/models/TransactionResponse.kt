/*
 * Wraps a single Transaction under a serializable data field.
 */
package com.norravia.delivery.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class TransactionResponse(
    val data: Transaction
)
