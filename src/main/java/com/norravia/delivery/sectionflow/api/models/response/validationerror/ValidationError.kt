/*
 * Models the error kinds reported for a field, decoded polymorphically by the serial names
 * "required", "length", "invalid" and "unsupported". Only Length carries data, and both of its
 * bounds are optional.
 */
package com.norravia.delivery.sectionflow.api.models.response.validationerror

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface ValidationError {

    @SerialName(value = "required")
    @Serializable
    data object Required : ValidationError

    @SerialName(value = "length")
    @Serializable
    data class Length(val maxLength: Int? = null, val minLength: Int? = null) : ValidationError

    @SerialName(value = "invalid")
    @Serializable
    data object Invalid : ValidationError

    @SerialName(value = "unsupported")
    @Serializable
    data object Unsupported : ValidationError
}
