/*
 * Holds the outcome of validating a section: valid, not yet validated, field errors, or a generic
 * failure.
 */
package com.norravia.delivery.sectionflow.input

sealed interface ValidationResult {
    object Valid : ValidationResult
    object NotValidated : ValidationResult
    data class ValidationError(val fieldsWithError: List<String>) : ValidationResult {
        /**
         * True for two or more fields, and false for zero or one.
         */
        val hasMultipleErrors = fieldsWithError.size > 1
    }

    object GenericError : ValidationResult
}
