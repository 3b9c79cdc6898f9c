/*
 * A BaseMapItem carrying operator codes, a buyer flag and cod as a raw String.
 */
package com.norravia.delivery.pointpicker.pub

data class DeliveryMapItem(
    val operators: List<String>,
    val isBuyer: Boolean,
    val cod: String
) : BaseMapItem
