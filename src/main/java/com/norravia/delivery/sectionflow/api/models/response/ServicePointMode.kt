/*
 * Two service-point modes, geolocation or text, serialized by constant name.
 */
package com.norravia.delivery.sectionflow.api.models.response

import kotlinx.serialization.Serializable

@Serializable
enum class ServicePointMode {
    GEOLOCATION, TEXT
}
