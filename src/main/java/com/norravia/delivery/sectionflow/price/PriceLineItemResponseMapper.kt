/*
 * Turns API line items into PriceDetails while keeping their order. A running asterisk count
 * starts at one and rises after every item whose cost has a disclaimer.
 */
package com.norravia.delivery.sectionflow.price

import com.norravia.delivery.sectionflow.api.models.response.PriceItemMeta
import com.norravia.delivery.sectionflow.api.models.response.PriceLineItemResponse
import com.norravia.delivery.sectionflow.data.CostResponseMapper
import javax.inject.Inject

class PriceLineItemResponseMapper @Inject constructor(
    private val costResponseMapper: CostResponseMapper,
) {

    operator fun invoke(lineItems: List<PriceLineItemResponse>) : PriceDetails {
        // Each item with a disclaimer moves the following items to the next asterisk count
        var numberOfAsterisks = 1
        return PriceDetails(lineItems.map { lineItem ->
            toPriceLineItem(lineItem, numberOfAsterisks).also {
                // This check runs after the current item is mapped, so the item keeps the count it
                // was mapped with. Example: items A (disclaimer), B (none) and C (disclaimer) get
                // counts 1, 2 and 2.
                if (lineItem.cost.disclaimer != null) {
                    numberOfAsterisks++
                }
            }
        })
    }

    private fun toPriceLineItem(value: PriceLineItemResponse, numberOfAsterisks: Int): PriceLineItem {
        // Meta keeps the first entry that is not Unknown. It is null if the list is null, empty or
        // holds only Unknown entries.
        return PriceLineItem(
            type = value.item.type,
            cost = costResponseMapper(value.cost, numberOfAsterisks),
            meta = value.meta?.find { it !is PriceItemMeta.Unknown }
        )
    }

}
