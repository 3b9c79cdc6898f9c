/*
 * Template for regex validators: validate builds a matcher over the value, asks the subclass
 * through isNotValid whether the value fails, and if so throws the exception the subclass creates.
 * Subclasses decide whether the pattern must match the whole value or must be absent.
 */
package pl.norravia.validators.pattern

import java.util.regex.Matcher
import java.util.regex.Pattern

import pl.norravia.validators.StringValidable
import pl.norravia.validators.exceptions.pattern.PatternValidatorException

internal abstract class PatternValidator<out T : PatternValidatorException> internal constructor(private val mPattern: Pattern) :
    StringValidable {

    @Throws(PatternValidatorException::class)
    override fun validate(value: String) {
        val matcher = mPattern.matcher(value)
        if (isNotValid(matcher)) {
            throw createValidationException()
        }
    }

    /**
     * Receives a fresh matcher for the value, so an implementation can call find or matches on it
     * without resetting it first.
     */
    abstract fun isNotValid(matcher: Matcher): Boolean

    abstract fun createValidationException(): T

}
