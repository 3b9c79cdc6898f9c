/*
 * Defines the closed set of price summary section inputs: an initial load with order and price
 * data, a tooltip tap, and a terms link request.
 */
package com.norravia.delivery.checkout.summary.price

import com.norravia.delivery.checkout.success.BuyerConfirmation
import com.norravia.delivery.sectionflow.api.models.response.PriceItemMeta
import com.norravia.delivery.sectionflow.api.models.response.PriceType
import com.norravia.delivery.sectionflow.summary.SummarySectionInput

/**
 * Being sealed, a when over these inputs can be exhaustive without an else branch.
 */
sealed class PriceSummary : SummarySectionInput {

    data class Init(
        val orderId: String,
        val priceDetails: PriceDetails,
        val metadata: BuyerConfirmation.Metadata?
    ) : PriceSummary()

    data class TooltipClicked(
        val type: PriceType,
        val meta: PriceItemMeta
    ) : PriceSummary()

    data class OpenTermsAndConditions(val link: String) : PriceSummary()
}
