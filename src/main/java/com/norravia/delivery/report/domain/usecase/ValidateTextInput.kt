/*
 * Checks a message's length against the configured minimum and maximum, both inclusive, and
 * reports which bound failed.
 */
package com.norravia.delivery.report.domain.usecase

import com.norravia.delivery.report.domain.config.ReportFormConfig
import javax.inject.Inject

class ValidateTextInput @Inject constructor(
    private val reportFormConfig: ReportFormConfig,
) {
    operator fun invoke(content: String): ValidationResult {
        return when {
            // The minimum is checked first, so it wins if the configured bounds overlap.
            content.length < reportFormConfig.minMessageLength -> ValidationResult.MIN_CHARS_ERROR
            content.length > reportFormConfig.maxMessageLength -> ValidationResult.MAX_CHARS_ERROR
            else -> ValidationResult.VALID
        }
    }
}
