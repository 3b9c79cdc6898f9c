/*
 * Holds an id and a latitude/longitude pair for one map item.
 */
package com.norravia.delivery.pl.impl.servicepointwiring

data class MapItem(
    val id: String,
    val latitude: Double,
    val longitude: Double
)
