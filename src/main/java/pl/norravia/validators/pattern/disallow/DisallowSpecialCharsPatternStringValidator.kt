/*
 * Rejects a value that contains any match of the project's SPECIAL_CHARS_PATTERN and throws the
 * special-characters exception.
 */
package pl.norravia.validators.pattern.disallow

import pl.norravia.validators.Patterns
import pl.norravia.validators.exceptions.pattern.enforce.DisallowSpecialCharactersPatternValidationException

/**
 * Inherits the partial search, so one special character anywhere fails the whole value.
 */
internal class DisallowSpecialCharsPatternStringValidator :
    DisallowPatternValidator<DisallowSpecialCharactersPatternValidationException>(Patterns.SPECIAL_CHARS_PATTERN) {
    override fun createValidationException(): DisallowSpecialCharactersPatternValidationException {
        return DisallowSpecialCharactersPatternValidationException()
    }
}
