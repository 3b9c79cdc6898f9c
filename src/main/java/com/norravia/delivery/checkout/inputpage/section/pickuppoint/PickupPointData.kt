/*
 * Holds the display text for a chosen pickup point; openHours may be absent.
 */
package com.norravia.delivery.checkout.inputpage.section.pickuppoint

internal data class PickupPointData(
    val operatorTitle: String,
    val address: String,
    val description: String,
    val openHours: String?,
)
