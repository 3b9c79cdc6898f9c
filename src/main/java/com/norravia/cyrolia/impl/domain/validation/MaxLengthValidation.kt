/*
 * Throws ValidationException when the value is longer than maxLength; a value of exactly maxLength
 * characters passes.
 */
package com.norravia.cyrolia.impl.domain.validation

import com.norravia.cyrolia.domain.entities.validations.exceptions.ValidationException

class MaxLengthValidation(val maxLength: Int) : Validation {
    override fun validate(value: String) {
        if (value.length > maxLength) {
            throw ValidationException("Max length reach.")
        }
    }
}
