/*
 * Outcomes of a text-length check: valid, too short or too long.
 */
package com.norravia.delivery.report.domain.usecase

enum class ValidationResult {
    VALID, MIN_CHARS_ERROR, MAX_CHARS_ERROR
}
