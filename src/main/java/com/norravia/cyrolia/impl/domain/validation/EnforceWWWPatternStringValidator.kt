/*
 * Throws ValidationException unless Android's Patterns.WEB_URL matches the entire value, so a URL
 * embedded in other text is rejected.
 */
package com.norravia.cyrolia.impl.domain.validation

import android.util.Patterns
import com.norravia.cyrolia.domain.entities.validations.exceptions.ValidationException
import java.util.regex.Matcher

class EnforceWWWPatternStringValidator : Validation {
    private fun isNotValid(matcher: Matcher) = !matcher.matches()

    override fun validate(value: String) {
        val matcher: Matcher = Patterns.WEB_URL.matcher(value)

        if (isNotValid(matcher)) {
            throw ValidationException("Url validation")
        }
    }
}
