/*
 * Turns price line item responses into PriceDetails and gives each item's cost a footnote asterisk
 * count that grows after every item that carries a disclaimer.
 */
package com.norravia.delivery.sellerconfirmation.summary.price

import com.norravia.delivery.sectionflow.api.models.response.PriceLineItemResponse
import com.norravia.delivery.sectionflow.data.CostResponseMapper

import javax.inject.Inject

internal class PriceSummaryMapper @Inject constructor(
    private val costResponseMapper: CostResponseMapper
) {

    operator fun invoke(lineItems: List<PriceLineItemResponse>): PriceDetails {
        // Each line item with a disclaimer bumps the asterisk count for the following items
        var amountOfAsterisks = 1
        return PriceDetails(
            lineItems.map { lineItem ->
                val priceLineItem = lineItem.toPriceLineItem(amountOfAsterisks)
                // The count is raised only after the item is mapped, so with disclaimers on items
                // one and two those items get counts 1 and 2, and item three gets 3.
                if (lineItem.cost.disclaimer != null) amountOfAsterisks++
                priceLineItem
            }
        )
    }

    private fun PriceLineItemResponse.toPriceLineItem(amountOfAsterisks: Int) =
        PriceLineItem(
            type = item.type,
            cost = costResponseMapper(cost, amountOfAsterisks)
        )
}
