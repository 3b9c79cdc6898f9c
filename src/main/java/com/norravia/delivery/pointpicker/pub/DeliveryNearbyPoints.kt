/*
 * A BaseNearbyPoints with coordinates, operator codes, a buyer flag and cod as a raw String.
 */
package com.norravia.delivery.pointpicker.pub

data class DeliveryNearbyPoints(
    override val latitude: Double,
    override val longitude: Double,
    val operators: List<String>,
    val isBuyer: Boolean,
    val cod: String
) : BaseNearbyPoints
