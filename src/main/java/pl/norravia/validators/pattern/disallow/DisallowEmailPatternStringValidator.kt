/*
 * Rejects any value that contains an email address anywhere in it, using Android's EMAIL_ADDRESS
 * pattern.
 */
package pl.norravia.validators.pattern.disallow

import android.util.Patterns

import pl.norravia.validators.exceptions.pattern.disallow.DisallowMailPatternValidationException

internal class DisallowEmailPatternStringValidator :
    DisallowPatternValidator<DisallowMailPatternValidationException>(Patterns.EMAIL_ADDRESS) {
    override fun createValidationException(): DisallowMailPatternValidationException {
        return DisallowMailPatternValidationException()
    }
}
