/*
 * Pairs a price item with its cost; meta may be left out, and kotlinx serialization then leaves it
 * null.
 */
package com.norravia.delivery.sectionflow.api.models.response

import kotlinx.serialization.Serializable

@Serializable
data class PriceLineItemResponse(
    val item: PriceItemResponse,
    val cost: CostResponse,
    val meta: List<PriceItemMeta>? = null
)
