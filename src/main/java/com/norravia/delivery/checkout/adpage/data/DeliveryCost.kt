/*
 * Holds a delivery price as final and original prices, with an optional product id, discount type
 * and disclaimer, serializable as a Cost.
 */
package com.norravia.delivery.checkout.adpage.data

import com.norravia.delivery.sectionflow.data.Price
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When this class is serialized as a polymorphic Cost, this name is the type discriminator, and a
 * missing discount or disclaimer decodes as null.
 */
@Serializable
@SerialName("DELIVERY_PRICE_FROM")
data class DeliveryCost(
    val finalPrice: Price,
    val originalPrice: Price,
    val productId: String?,
    val discountType: Discount? = null,
    val disclaimer: Disclaimer? = null
) : Cost
