/*
 * Throws ValidationException unless Android's Patterns.EMAIL_ADDRESS matches the whole value;
 * because matches() needs the entire string to fit, an address with extra text around it fails.
 */
package com.norravia.cyrolia.impl.domain.validation

import android.util.Patterns
import com.norravia.cyrolia.domain.entities.validations.exceptions.ValidationException
import java.util.regex.Matcher

class EnforceEmailPatternStringValidator : Validation {
    private fun isNotValid(matcher: Matcher) = !matcher.matches()

    override fun validate(value: String) {
        val matcher: Matcher = Patterns.EMAIL_ADDRESS.matcher(value)

        if (isNotValid(matcher)) {
            throw ValidationException("Email validation")
        }
    }
}
