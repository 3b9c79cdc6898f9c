/*
 * Holds the service point list decoded from a serialized response.
 */
package com.norravia.delivery.sectionflow.api.models.response

import kotlinx.serialization.Serializable

/**
 * The JSON key must be "servicePoints", and decoding fails if it is absent because the property
 * has no default.
 */
@Serializable
data class ServicePointResponse(
    val servicePoints: List<ServicePoint>
)
