/*
 * Serializable purchase request that carries only the identifier of the item to buy.
 */
package com.norravia.loyaltyhub.impl.model.redeem

import kotlinx.serialization.Serializable

@Serializable
data class PurchaseRequest(
    val itemId: String,
)
