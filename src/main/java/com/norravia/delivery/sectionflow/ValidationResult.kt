/*
 * Represents the outcome of validating a section: passed, not yet checked, a failure with no field
 * detail, or a failure that lists the names of the fields in error.
 */
package com.norravia.delivery.sectionflow

import androidx.compose.runtime.internal.StabilityInferred

sealed interface ValidationResult {

    @StabilityInferred(parameters = 1)
    data object Valid : ValidationResult

    @StabilityInferred(parameters = 1)
    data object NotValidated : ValidationResult

    @StabilityInferred(parameters = 1)
    data object GenericError : ValidationResult

    @StabilityInferred(parameters = 0)
    data class ValidationError(val fieldsWithError: List<String>) : ValidationResult {
        /**
         * Computed once when the object is built, and duplicate names each count toward the total.
         */
        val hasMultipleErrors = fieldsWithError.size > 1
    }

    companion object
}
