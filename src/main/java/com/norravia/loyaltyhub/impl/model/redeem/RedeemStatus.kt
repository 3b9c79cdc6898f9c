/*
 * Serializable status of a redeemed item: its identifier, an item type from a fixed enum, and an
 * expiration date kept as unparsed text.
 */
package com.norravia.loyaltyhub.impl.model.redeem

import kotlinx.serialization.Serializable

@Serializable
data class RedeemStatus(
    val itemId: String,
    val itemType: ItemType,
    val expirationDate: String
) {
    @Serializable
    enum class ItemType {
        DONATION, FREE_SHIPMENTS, SERVICE_FEE_FIXED_DISCOUNTS, UNKNOWN_FALLBACK_RESERVED_NAME
    }
}
