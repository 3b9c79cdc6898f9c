/*
 * Holds what the success page shows: the navigation data's display fields plus userId and next
 * steps.
 */
package com.norravia.delivery.checkout.success

import com.norravia.delivery.sectionflow.price.PriceDetails

data class SuccessPageState(
    val adId: String,
    val userId: String,
    val title: String,
    val price: String,
    val image: String,
    val priceDetails: PriceDetails,
    val nextSteps: List<NextStep>
)
