/*
 * Serializable record of one coordinate pair, latitude and longitude as Doubles.
 */
package com.norravia.delivery.returns.model

import kotlinx.serialization.Serializable

@Serializable
data class CenterOnNextValuesData(
    val latitude: Double,
    val longitude: Double
)
