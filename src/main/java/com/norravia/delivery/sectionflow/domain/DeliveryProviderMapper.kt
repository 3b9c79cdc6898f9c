/*
 * Turns each option of a delivery product selection into a DeliveryVariant, in the same order as
 * the options. The cost is mapped through costResponseMapper, and the operator texts come from
 * getDeliveryOperatorInfo. The seller variant is used when the fulfillment party is SENDER.
 */
package com.norravia.delivery.sectionflow.domain

import com.norravia.delivery.sectionflow.api.models.response.FulfillmentDataItem
import com.norravia.delivery.sectionflow.api.models.response.FulfillmentParty
import com.norravia.delivery.sectionflow.data.CostResponseMapper
import com.norravia.delivery.sectionflow.data.DeliveryVariant

fun FulfillmentDataItem.DeliveryProductSelection.toListOfDeliveryProviders(
    costResponseMapper: CostResponseMapper,
): List<DeliveryVariant> {
    // Numbers the disclaimers of the options that have one
    var counter = 1

    return options.map { option ->
        val costDetails = option.cost?.let {
            // Options with a disclaimer, then without one, then with one are given counters 1, 2
            // and 2, so the disclaimers are numbered 1 and 2.
            costResponseMapper(it, counter)
        }

        // The counter advances only after the current option has taken its number. Options with no
        // cost or no disclaimer do not use up a number.
        if (option.cost?.disclaimer != null) {
            counter++
        }

        DeliveryVariant(
            option.deliveryProductId,
            option.deliveryProductOverview.title,
            costDetails,
            option.deliveryProductOverview.logos.mainSvg,
            deliveryOperatorInfo = getDeliveryOperatorInfo(
                id = option.deliveryProductId,
                isSeller = fulfillmentParty == FulfillmentParty.SENDER,
                default = option.deliveryProductOverview.title
            )
        )
    }
}
