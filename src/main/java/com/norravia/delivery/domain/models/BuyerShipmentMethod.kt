/*
 * Holds a buyer's shipment method with its three-part cost, passable between Android components as
 * a Parcelable, while its serialization goes through a custom serializer.
 */
package com.norravia.delivery.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable(with = BuyerShipmentMethodSerializer::class)
data class BuyerShipmentMethod(
    val id: String,
    val costBreakdown: CostBreakdown,
    val destination: String,
    val operator: String,
    val paymentMethod: String
): Parcelable {
    /**
     * Nests the fields under attributes beside id and type, unlike the flat outer class.
     */
    @Serializable
    data class BuyerShipmentMethodResource(val attributes: Attributes, val id: String, val type: String)

    @Serializable
    data class Attributes(val costBreakdown: CostBreakdown, val destination: String, val operator: String, val paymentMethod: String)

    @Parcelize
    @Serializable
    data class Cost(val amount: Int, val currency: String): Parcelable

    /**
     * Service, shipment and subsidy each hold their own amount and currency.
     */
    @Parcelize
    @Serializable
    data class CostBreakdown(val service: Cost, val shipment: Cost, val subsidy: Cost): Parcelable
}
