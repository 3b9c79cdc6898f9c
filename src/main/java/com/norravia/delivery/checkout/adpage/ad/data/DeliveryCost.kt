/*
 * Holds a delivery cost as a final and an original price, with an optional product id, discount
 * and disclaimer.
 */
package com.norravia.delivery.checkout.adpage.ad.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When a Cost is serialized polymorphically, this subtype is tagged "DELIVERY_PRICE_FROM"; a
 * missing discount or disclaimer decodes as null.
 */
@Serializable
@SerialName("DELIVERY_PRICE_FROM")
internal data class DeliveryCost(
    val finalPrice: Price,
    val originalPrice: Price,
    val productId: String?,
    val discountType: Discount? = null,
    val disclaimer: Disclaimer? = null,
) : Cost
