/*
 * Models a market pay order as flat fields, plus nested serializable classes shaped as a resource
 * envelope holding a type, an optional id and attributes.
 */
package com.norravia.delivery.domain.models.v2

import kotlinx.serialization.Serializable

/**
 * Uses the named custom serializer instead of a generated one.
 */
@Serializable(with = MarketPayOrderSerializer::class)
data class MarketPayOrder(
    val offerId: String,
    val deliveryAddressId: String,
    val destinationStationId: String,
    val returnUrl: String?,
) {
    @Serializable
    data class MarketPayOrderResource(val data: MarketPayOrder.Data)

    /**
     * Only type is required when decoding, while id and attributes fall back to null.
     */
    @Serializable
    data class Data(
        val id: String? = null,
        val type: String,
        val attributes: MarketPayOrder.Attributes? = null,
    )

    /**
     * Has the same four fields as the outer class, but only returnUrl may be absent when decoding.
     */
    @Serializable
    data class Attributes(
        val offerId: String,
        val deliveryAddressId: String,
        val destinationStationId: String,
        val returnUrl: String? = null,
    )
}
