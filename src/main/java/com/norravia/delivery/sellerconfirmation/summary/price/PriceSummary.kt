/*
 * Inputs the price summary section accepts: Init loads the order id, price details and metadata,
 * while the other two report the user's taps.
 */
package com.norravia.delivery.sellerconfirmation.summary.price

import com.norravia.delivery.sectionflow.summary.SummarySectionInput
import com.norravia.delivery.sellerconfirmation.success.BuyerConfirmation

internal sealed class PriceSummary : SummarySectionInput {

    data class Init(val orderId: String, val priceDetails: PriceDetails, val metadata: BuyerConfirmation.Metadata?) : PriceSummary()

    data object InfoIconClick : PriceSummary()

    data class OpenTermsAndConditions(val link: String) : PriceSummary()
}
