/*
 * Serializable response holding one cost, made of a total price line item and a list of individual
 * price line items.
 */
package com.norravia.delivery.sectionflow.api.models.response

import kotlinx.serialization.Serializable

@Serializable
data class CostBreakdownResponse (
    val cost: Cost
) {
    @Serializable
    data class Cost (
        val total: PriceLineItemResponse,
        val lineItems: List<PriceLineItemResponse>
    )
}
