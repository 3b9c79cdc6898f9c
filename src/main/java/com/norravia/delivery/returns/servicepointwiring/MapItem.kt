/*
 * Holds an identifier with a latitude and longitude pair.
 */
package com.norravia.delivery.returns.servicepointwiring

internal data class MapItem(
    val id: String,
    val latitude: Double,
    val longitude: Double
)
