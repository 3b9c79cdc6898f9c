/*
 * Closed set of validation error kinds that kotlinx.serialization handles polymorphically, with
 * each object's serial name as its discriminator value.
 */
package com.norravia.delivery.sectionflow.api.models.response.validationerror

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface DeliveryValidationError {
    /**
     * These objects have no fields, so the discriminator alone picks the variant.
     */
    @SerialName("invalid")
    @Serializable
    object Invalid : DeliveryValidationError
    @SerialName("required")
    @Serializable
    object Required : DeliveryValidationError
    @SerialName("unsupported")
    @Serializable
    object Unsupported : DeliveryValidationError
}
