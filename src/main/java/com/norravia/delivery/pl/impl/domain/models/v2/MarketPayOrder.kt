/*
 * Models a market pay order whose four fields also appear in the nested Attributes, which Data and
 * MarketPayOrderResource wrap in an envelope with an id and type.
 */
package com.norravia.delivery.pl.impl.domain.models.v2

import kotlinx.serialization.Serializable

/**
 * Uses MarketPayOrderSerializer in place of the plugin-generated serializer.
 */
@Serializable(MarketPayOrderSerializer::class)
data class MarketPayOrder(
    val offerId: String,
    val deliveryAddressId: String,
    val destinationStationId: String,
    val returnUrl: String? = null
) {

    @Serializable
    data class MarketPayOrderResource(
        val data: Data
    )

    /**
     * Only type is required when decoding; id and attributes fall back to null.
     */
    @Serializable
    data class Data(
        val id: String? = null,
        val type: String,
        val attributes: Attributes? = null
    )

    @Serializable
    data class Attributes(
        val offerId: String,
        val deliveryAddressId: String,
        val destinationStationId: String,
        val returnUrl: String? = null
    )
}
