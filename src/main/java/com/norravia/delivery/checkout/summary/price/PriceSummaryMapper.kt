/*
 * Turns API price line items into PriceDetails, passing each item's cost to CostResponseMapper
 * with a running disclaimer index and keeping at most one recognised meta entry per item.
 */
package com.norravia.delivery.checkout.summary.price

import com.norravia.delivery.sectionflow.api.models.response.PriceItemMeta
import com.norravia.delivery.sectionflow.api.models.response.PriceLineItemResponse
import com.norravia.delivery.sectionflow.data.CostResponseMapper

import javax.inject.Inject

class PriceSummaryMapper @Inject constructor(
    private val costResponseMapper: CostResponseMapper
) {
    operator fun invoke(
        lineItems: List<PriceLineItemResponse>
    ): PriceDetails {
        // Every item with a disclaimer raises the asterisk count for the items after it
        var index = 1
        return lineItems.map { lineItem ->
            val item = lineItem.toPriceLineItem(amountOfAsterisks = index)
            // The index is read before it is raised, so disclaimered items get 1, 2, 3 in order;
            // e.g. disclaimer, none, disclaimer gives 1, 2, 2.
            if (lineItem.cost.disclaimer != null) {
                index++
            }
            item
        }
            .run { PriceDetails(this) }
    }

    private fun PriceLineItemResponse.toPriceLineItem(amountOfAsterisks: Int): PriceLineItem {
        val priceType = item.type
        val costDetails = costResponseMapper.invoke(
            response = cost,
            disclaimerIndex = amountOfAsterisks
        )
        // Unknown entries are dropped first, so a null or all-unknown list yields null.
        val priceItemMeta = meta?.filterNot { it is PriceItemMeta.Unknown }?.firstOrNull()

        return PriceLineItem(priceType, costDetails, priceItemMeta)
    }
}
