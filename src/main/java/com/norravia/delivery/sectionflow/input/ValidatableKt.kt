/*
 * Maps a section State to a validation result.
 */
package com.norravia.delivery.sectionflow.input

import com.norravia.delivery.sectionflow.State
import com.norravia.delivery.sectionflow.ValidationResult

internal val State.validationResult: ValidationResult
    get() = when (this) {
        // Only COMPLETED maps to Valid, and every other state maps to NotValidated.
        State.COMPLETED -> ValidationResult.Valid
        else -> ValidationResult.NotValidated
    }
