/*
 * Models an order with four nullable text fields, and nests a serializable chain in which
 * OrderResource holds Data, which holds optional Attributes.
 */
package com.norravia.delivery.domain.models

import kotlinx.serialization.Serializable

@Serializable(with = OrderSerializer::class)
class Order(
    val code: String?,
    val name: String?,
    val description: String?,
    val reference: String?,
) {
    @Serializable
    data class OrderResource(
        val data: Data,
    )

    /**
     * Decoding fails when type is missing, while id and attributes fall back to null when absent.
     */
    @Serializable
    data class Data(
        val id: String? = null,
        val type: String,
        val attributes: Attributes? = null,
    )

    @Serializable
    data class Attributes(
        val offerId: String? = null,
        val destinationStationId: String? = null,
        val deliveryAddressId: String? = null,
    )
}
