/*
 * Latitude and longitude pair that kotlinx.serialization can encode and decode.
 */
package com.norravia.delivery.returns.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CenterOnNextValuesData(
    val latitude: Double,
    val longitude: Double,
)
