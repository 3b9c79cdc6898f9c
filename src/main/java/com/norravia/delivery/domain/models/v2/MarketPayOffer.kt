/*
 * Models a market pay offer as flat fields, plus nested types for a data, type and attributes
 * envelope that carries the same three fields.
 */
package com.norravia.delivery.domain.models.v2

import kotlinx.serialization.Serializable

@Serializable(with = MarketPayOfferSerializer::class)
data class MarketPayOffer(
    val adId: String,
    val returnUrl: String,
    val shipmentOperators: List<String>
) {
    @Serializable
    data class MarketPayOfferResource(
        val data: Data
    )

    /**
     * With id and attributes defaulting to null, a resource may carry only its type.
     */
    @Serializable
    data class Data(
        val id: String? = null,
        val type:String,
        val attributes: Attributes? = null,
    )

    @Serializable
    data class Attributes(
        val adId: String,
        val returnUrl: String,
        val shipmentOperators: List<String>
    )
}
