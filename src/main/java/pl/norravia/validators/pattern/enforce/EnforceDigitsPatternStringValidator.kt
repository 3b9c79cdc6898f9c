/*
 * Requires the whole value to match DIGIT_PATTERN; it shares its exception type with the
 * digits-only validator, so the two failures cannot be told apart by type.
 */
package pl.norravia.validators.pattern.enforce

import pl.norravia.validators.Patterns
import pl.norravia.validators.exceptions.pattern.enforce.EnforceDigitsPatternValidationException

internal class EnforceDigitsPatternStringValidator :
    EnforcePatternValidator<EnforceDigitsPatternValidationException>(Patterns.DIGIT_PATTERN) {

    override fun createValidationException(): EnforceDigitsPatternValidationException {
        return EnforceDigitsPatternValidationException()
    }
}
