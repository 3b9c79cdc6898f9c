/*
 * Validates phone fields in two passes, throwing ValidationException on the first failure. The
 * whole value may hold only digits, spaces, hyphens, commas, plus signs and parentheses. Each
 * comma-separated entry must then be 7 to 14 characters long.
 */
package com.norravia.cyrolia.impl.domain.validation

import com.norravia.cyrolia.domain.entities.validations.exceptions.ValidationException
import java.util.regex.Matcher
import java.util.regex.Pattern

class EnforcePhonePatternStringValidator : Validation {
    private val PHONE_PATTERN_STR = "^[0-9 \\-,+()]+$"
    @JvmField
    val PHONE_PATTERN = Pattern.compile(PHONE_PATTERN_STR)

    private fun isNotValid(matcher: Matcher) = !matcher.matches()

    override fun validate(value: String) {
        val matcher: Matcher = PHONE_PATTERN.matcher(value)

        if (isNotValid(matcher)) {
            throw ValidationException("Phone validation")
        }

        // Trailing empty pieces are dropped, so "1234567," passes, but "1234567,,7654321" leaves
        // an empty middle piece of length 0 that fails.
        val token = value.split(",".toRegex()).dropLastWhile { it.isEmpty() }

        // Each comma-separated number must be 7 to 14 characters long
        token.forEach {
            if (it.length < 7 || it.length > 14) {
                throw ValidationException("Phone validation")
            }
        }

    }
}
