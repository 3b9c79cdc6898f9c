/*
 * Holds service-point ID validation errors; the list is null when the field is absent.
 */
package com.norravia.delivery.sectionflow.api.models.response.validationerror

import com.norravia.delivery.sectionflow.api.base.DataValidationError
import kotlinx.serialization.Serializable

@Serializable
data class ServicePointErrors(
    val servicePointId: List<DataValidationError>? = null
)
