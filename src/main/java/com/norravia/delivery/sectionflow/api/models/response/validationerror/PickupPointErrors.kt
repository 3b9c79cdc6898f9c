/*
 * Holds pickup-point validation errors; servicePointId stays null when the response carries no
 * errors for that field.
 */
package com.norravia.delivery.sectionflow.api.models.response.validationerror

import com.norravia.delivery.sectionflow.api.base.DataValidationError
import kotlinx.serialization.Serializable

@Serializable
data class PickupPointErrors(
    val servicePointId: List<DataValidationError>? = null
)
