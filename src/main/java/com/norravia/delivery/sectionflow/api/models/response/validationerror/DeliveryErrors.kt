/*
 * Serializable holder for validation errors on deliveryProductId; decodes as null when that field
 * is absent.
 */
package com.norravia.delivery.sectionflow.api.models.response.validationerror

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryErrors(
    val deliveryProductId: List<DeliveryValidationError>? = null
)
