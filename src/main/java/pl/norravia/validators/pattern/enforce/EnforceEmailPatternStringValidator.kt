/*
 * Requires the whole value to be one address that Android's EMAIL_ADDRESS pattern matches, so any
 * extra text or spaces make it fail.
 */
package pl.norravia.validators.pattern.enforce

import android.util.Patterns

import pl.norravia.validators.exceptions.pattern.enforce.EnforceMailPatternValidationException

internal class EnforceEmailPatternStringValidator :
    EnforcePatternValidator<EnforceMailPatternValidationException>(Patterns.EMAIL_ADDRESS) {

    override fun createValidationException(): EnforceMailPatternValidationException {
        return EnforceMailPatternValidationException()
    }
}
