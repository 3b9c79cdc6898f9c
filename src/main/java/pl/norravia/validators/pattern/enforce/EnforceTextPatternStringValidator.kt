/*
 * Requires the whole value to match the project's TEXT_PATTERN and throws the text exception if it
 * does not.
 */
package pl.norravia.validators.pattern.enforce

import pl.norravia.validators.Patterns
import pl.norravia.validators.exceptions.pattern.enforce.EnforceTextPatternValidationException

internal class EnforceTextPatternStringValidator :
    EnforcePatternValidator<EnforceTextPatternValidationException>(Patterns.TEXT_PATTERN) {
    override fun createValidationException(): EnforceTextPatternValidationException {
        return EnforceTextPatternValidationException()
    }
}
