package com.norravia.cyrolia.impl.domain.validation

import android.util.Patterns
import com.norravia.cyrolia.domain.entities.validations.exceptions.ValidationException
import java.util.regex.Matcher

class EnforceWWWPatternStringValidator : Validation {
    /**
     * find() accepts input that only contains a URL somewhere inside it, not just a whole URL.
     */
    private fun isNotValid(matcher: Matcher) = !matcher.find()

    override fun validate(value: String) {
        val matcher: Matcher = Patterns.WEB_URL.matcher(value)

        if (isNotValid(matcher)) {
            throw ValidationException("Url validation")
        }
    }
}
