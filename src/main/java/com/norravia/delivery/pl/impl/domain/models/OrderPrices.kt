/*
 * Holds an order's price options as a flat list. OrderPrices itself is encoded and decoded by
 * OrderPricesSerializer, while its nested classes use generated serializers and describe a nested
 * payload: data, then attributes, then prices.
 */
package com.norravia.delivery.pl.impl.domain.models

import com.norravia.delivery.pl.impl.domain.serializers.OrderPricesSerializer
import kotlinx.serialization.Serializable

@Serializable(with = OrderPricesSerializer::class)
data class OrderPrices(
    val prices: List<Price>
) {
    /**
     * Top-level wrapper whose single data key holds the resource.
     */
    @Serializable
    data class OrderPricesResource(val data: Data)

    @Serializable
    data class Data(
        val attributes: Attributes,
        val id: String,
        val type: String
    )

    @Serializable
    data class Attributes(
        val offerId: String,
        val prices: List<Price>
    )

    /**
     * One price option per operator and payment method, with a total and its component breakdown.
     */
    @Serializable
    data class Price(
        val components: List<Component>,
        val operator: String,
        val paymentMethod: PaymentMethod,
        val total: Amount
    )

    @Serializable
    data class Component(
        val code: OrderPriceType,
        val value: Amount
    )

    @Serializable
    data class Amount(
        val amount: Int,
        val currency: String,
        val discountedAmount: Int?
    )
}
