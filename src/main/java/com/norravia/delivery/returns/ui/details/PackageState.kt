/*
 * Holds a parcel's size and limits as optional text for DeliveryState.packageInfo.
 */
package com.norravia.delivery.returns.ui.details

data class PackageState(
    val size: String?,
    val maxDimensions: String?,
    val maxWeight: String?
)
