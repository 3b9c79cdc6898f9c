package com.norravia.delivery.pl.impl.ui.buyer.ad.buy

import com.norravia.delivery.pl.impl.domain.models.PaymentMethod

/**
 * Prices are whole Ints in the given currency. The service fee fields and the reward count default
 * to null and zero, so callers may omit them.
 */
data class DeliveryCost(
    val minPrice: Int,
    val discountedShipmentPrice: Int?,
    val lowestPriceBeforeDiscountInPast30Days: Int?,
    val rewardDiscountIsPresent: Boolean,
    val currency: String,
    val paymentMethod: PaymentMethod,
    val operators: List<String>,
    val operatorWithLowestPriceBeforeDiscountInPast30Days: String?,
    val haveDifferentPrices: Boolean,
    val serviceFeePrice: Int? = null,
    val serviceFeePriceDiscounted: Int? = null,
    val numberOfRelevantRewards: Int = 0,
    val shipmentCampaignDiscountPresent: Boolean
)
