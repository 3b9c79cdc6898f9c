/*
 * Rejects a value that contains anything Android's WEB_URL pattern matches, such as a link inside
 * free text.
 */
package pl.norravia.validators.pattern.disallow

import android.util.Patterns

import pl.norravia.validators.exceptions.pattern.disallow.DisallowWwwPatternValidationException

internal class DisallowWwwPatternStringValidator :
    DisallowPatternValidator<DisallowWwwPatternValidationException>(Patterns.WEB_URL) {
    override fun createValidationException(): DisallowWwwPatternValidationException {
        return DisallowWwwPatternValidationException()
    }
}
