/*
 * Serializable request body holding the pickup point ID to validate, which may be null.
 */
package com.norravia.delivery.sectionflow.api.models.request

import kotlinx.serialization.Serializable

@Serializable
internal data class PickupPointValidationRequest(
    val servicePointId: String?,
)
