/*
 * Closed set of validation errors, serialized polymorphically with each subtype tagged by its
 * SerialName value rather than its class name.
 */
package com.norravia.delivery.returns.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface DataValidationError {
    @Serializable
    @SerialName("required")
    object Required : DataValidationError

    @Serializable
    @SerialName("invalid")
    object Invalid : DataValidationError

    @Serializable
    @SerialName("length")
    data class Length(val minLength: Int? = null, val maxLength: Int? = null) :
        DataValidationError

    @Serializable
    @SerialName("unsupported")
    object Unsupported : DataValidationError
}
