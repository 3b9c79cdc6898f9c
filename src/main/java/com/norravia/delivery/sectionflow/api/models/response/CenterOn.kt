/*
 * Holds a latitude and longitude pair read from JSON; both keys are required because neither
 * property has a default.
 */
package com.norravia.delivery.sectionflow.api.models.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CenterOn(
    @SerialName("latitude") val latitude: Double,
    @SerialName("longitude") val longitude: Double
)
