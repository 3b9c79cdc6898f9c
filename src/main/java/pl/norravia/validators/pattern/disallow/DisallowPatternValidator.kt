/*
 * Makes a pattern validator fail when the pattern occurs anywhere in the value.
 */
package pl.norravia.validators.pattern.disallow

import java.util.regex.Matcher
import java.util.regex.Pattern

import pl.norravia.validators.exceptions.pattern.PatternValidatorException
import pl.norravia.validators.pattern.PatternValidator

internal abstract class DisallowPatternValidator<out T : PatternValidatorException> internal constructor(
    pattern: Pattern
) : PatternValidator<T>(pattern) {

    override fun isNotValid(matcher: Matcher): Boolean {
        // find looks for any matching substring, so one match inside otherwise acceptable text is
        // enough to fail.
        return matcher.find()
    }
}
