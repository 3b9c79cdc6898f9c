package com.norravia.delivery.pl.impl.domain.models

import kotlinx.serialization.Serializable

/**
 * Serialized through OrderSerializer instead of a generated serializer, so its wire form comes
 * from that class.
 */
@Serializable(with = OrderSerializer::class)
class Order(
    val id: String?,
    val offerId: String?,
    val destinationStationId: String?,
    val deliveryAddressId: String?
) {
    /**
     * Envelope that places one Data object under the "data" key.
     */
    @Serializable
    data class OrderResource(
        val data: Data
    )

    /**
     * Only type is required; id and attributes default to null.
     */
    @Serializable
    data class Data(
        val id: String? = null,
        val type: String,
        val attributes: Attributes? = null
    )

    /**
     * Mirrors Order's three nullable references, each defaulting to null.
     */
    @Serializable
    data class Attributes(
        val offerId: String? = null,
        val destinationStationId: String? = null,
        val deliveryAddressId: String? = null
    )
}
