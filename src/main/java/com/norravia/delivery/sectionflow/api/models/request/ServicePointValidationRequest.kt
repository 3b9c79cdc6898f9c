package com.norravia.delivery.sectionflow.api.models.request

import kotlinx.serialization.Serializable

/**
 * Represents a request to validate a service point in the API.
 */
@Serializable
data class ServicePointValidationRequest(
    val servicePointId: String?,
)
