/*
 * Throws ValidationException only for a zero-length string; a value made of spaces passes.
 */
package com.norravia.cyrolia.impl.domain.validation

import com.norravia.cyrolia.domain.entities.validations.exceptions.ValidationException

class IsRequiredValidation : Validation {
    override fun validate(value: String) {
        if (value.isEmpty()) {
            throw ValidationException("Value is required")
        }
    }
}
