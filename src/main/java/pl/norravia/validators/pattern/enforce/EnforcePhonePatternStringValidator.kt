/*
 * Validates one or more comma-separated phone numbers: the whole string must first match
 * PHONE_PATTERN, and then each comma-separated part must be 7 to 14 characters long. Either
 * failure throws EnforcePhonePatternValidationException.
 */
package pl.norravia.validators.pattern.enforce

import pl.norravia.validators.Patterns
import pl.norravia.validators.exceptions.pattern.PatternValidatorException
import pl.norravia.validators.exceptions.pattern.enforce.EnforcePhonePatternValidationException

internal class EnforcePhonePatternStringValidator :
    EnforcePatternValidator<EnforcePhonePatternValidationException>(Patterns.PHONE_PATTERN) {

    companion object {
        /**
         * Both bounds are inclusive and count the characters of one part, without the commas.
         */
        private const val MINIMUM_LENGTH = 7
        private const val MAXIMUM_LENGTH = 14
    }

    @Throws(EnforcePhonePatternValidationException::class, PatternValidatorException::class)
    override fun validate(value: String) {
        // The pattern check runs first; afterwards split keeps empty pieces and dropLastWhile
        // removes only the trailing ones, so "1234567," is checked as the single part "1234567".
        super.validate(value)
        // additionally validate length
        value.split(",")
            .dropLastWhile { it.isEmpty() }
            .forEach { phone ->
                if (phone.length < MINIMUM_LENGTH || phone.length > MAXIMUM_LENGTH) {
                    // With "123456,12345678", the first part has length 6, which is below 7, so
                    // the check throws here.
                    throw createValidationException()
                }
            }
    }

    override fun createValidationException(): EnforcePhonePatternValidationException {
        return EnforcePhonePatternValidationException()
    }
}
