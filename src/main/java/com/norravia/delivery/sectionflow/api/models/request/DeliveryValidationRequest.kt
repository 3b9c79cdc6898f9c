/*
 * Serializable request body carrying one delivery product identifier as a required, non-null
 * string.
 */
package com.norravia.delivery.sectionflow.api.models.request

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryValidationRequest(
    val deliveryProductId: String,
)
