/*
 * Serializable latitude and longitude pair; both values are Double and are stored without range
 * checks.
 */
package com.norravia.delivery.sectionflow.api.models.response

import kotlinx.serialization.Serializable

@Serializable
data class Coordinates(
    val latitude: Double,
    val longitude: Double,
)
