/*
 * Makes a pattern validator fail unless the pattern matches the entire value.
 */
package pl.norravia.validators.pattern.enforce

import java.util.regex.Matcher
import java.util.regex.Pattern

import pl.norravia.validators.exceptions.pattern.PatternValidatorException
import pl.norravia.validators.pattern.PatternValidator

internal abstract class EnforcePatternValidator<out T : PatternValidatorException>(pattern: Pattern) :
    PatternValidator<T>(pattern) {

    override fun isNotValid(matcher: Matcher): Boolean {
        // Unlike find, matches needs the whole input to match, so a valid substring inside extra
        // text still fails.
        return !matcher.matches()
    }

}
