/*
 * Serializable transaction reply: an action, the numeric transaction_id, and a reason that
 * defaults to null.
 */
package com.syletia.olx.monetization.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class TransactionResponse(
    val action: String,
    @SerialName("transaction_id")
    val transactionId: Int,
    val reason: String? = null,
)
