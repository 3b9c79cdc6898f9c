/*
 * Lists the kinds of field validation failure as a serializable sealed type, and polymorphic
 * encoding tags each case with its SerialName.
 */
package com.norravia.delivery.sectionflow.api.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface DataValidationError {

    @Serializable
    @SerialName("invalid")
    object Invalid : DataValidationError

    @Serializable
    @SerialName("required")
    object Required : DataValidationError

    @Serializable
    @SerialName("unsupported")
    object Unsupported : DataValidationError

    /**
     * Either bound may be null, so this one case covers a max-only, a min-only or a two-sided
     * limit.
     */
    @Serializable
    @SerialName("length")
    data class Length(val maxLength: Int? = null, val minLength: Int? = null) : DataValidationError

}
