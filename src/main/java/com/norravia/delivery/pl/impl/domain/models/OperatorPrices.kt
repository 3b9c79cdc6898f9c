/*
 * Groups an operator's shipment prices as text: the base price, optional discounted and
 * lowest-in-30-days prices, and an optional discount type.
 */
package com.norravia.delivery.pl.impl.domain.models

import com.norravia.delivery.pl.impl.domain.models.v4.DiscountType

data class OperatorPrices(
    val shipmentPrice: String,
    val discountedShipmentPrice: String?,
    val lowestPriceBeforeDiscountInPast30days: String?,
    val discountType: DiscountType? = null
)
