/*
 * Serializable enum with two pickup point modes, GEOLOCATION and TEXT.
 */
package com.norravia.delivery.sectionflow.api.models.response

import kotlinx.serialization.Serializable

@Serializable
internal enum class PickupPointMode {
    GEOLOCATION, TEXT
}
