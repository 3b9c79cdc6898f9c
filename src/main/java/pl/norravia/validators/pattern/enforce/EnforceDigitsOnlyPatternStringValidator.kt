/*
 * Requires the whole value to match DIGIT_ONLY_PATTERN and throws the same exception type as
 * EnforceDigitsPatternStringValidator.
 */
package pl.norravia.validators.pattern.enforce

import pl.norravia.validators.Patterns
import pl.norravia.validators.exceptions.pattern.enforce.EnforceDigitsPatternValidationException

internal class EnforceDigitsOnlyPatternStringValidator :
    EnforcePatternValidator<EnforceDigitsPatternValidationException>(Patterns.DIGIT_ONLY_PATTERN) {
    override fun createValidationException(): EnforceDigitsPatternValidationException {
        return EnforceDigitsPatternValidationException()
    }
}
