/*
 * Validates apply-form input. The email, phone and text checks each pair a shared length check
 * with a regex or a character test. The length check requires non-blank text within inclusive
 * bounds. Each regex is compiled again on every call, and the object keeps no state between calls.
 */
package com.syletia.jobs.applyform.impl.applyform.utils

import java.util.regex.Pattern

object ApplyFormDataFormatter {
    private const val MIN_TEXT_LENGTH = 3
    private const val MAX_TEXT_LENGTH = 50
    private const val EMPTY_SPACE = ' '

    private const val EMAIL_ADDRESS_PATTERN_STR =
        "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+"
    private const val PHONE_PATTERN_STR = "^[0-9 \\-,+()]+\$"

    private const val MIN_PHONE_LENGTH = 7
    private const val MAX_PHONE_LENGTH = 14

    private fun isEmailPatterValid(email: String): Boolean {
        val pattern: Pattern = Pattern.compile(EMAIL_ADDRESS_PATTERN_STR)
        return pattern.matcher(email).matches()
    }

    private fun isFormTextLengthValid(
        text: String,
        minLength: Int = MIN_TEXT_LENGTH,
        maxLength: Int = MAX_TEXT_LENGTH,
    ): Boolean {
        // Both bounds are inclusive: with the defaults, "abc" (3 chars) passes and a 51-char
        // string fails.
        return text.isNotBlank() && text.length in minLength..maxLength
    }

    private fun isPhoneNumberPatterValid(phoneNumber: String): Boolean {
        val pattern: Pattern = Pattern.compile(PHONE_PATTERN_STR)
        return pattern.matcher(phoneNumber).matches()

    }

    fun isFormEmailValid(email: String, isEmailOptional: Boolean): Boolean {
        val isEmailValid =
            isFormTextLengthValid(email) && isEmailPatterValid(email)
        // When the email is optional, an empty string passes even though it fails the length
        // check, but a whitespace-only string like "  " still fails.
        return if (isEmailOptional) isEmailValid.or(email.isEmpty()) else isEmailValid
    }

    fun isFormPhoneValid(phoneNumber: String): Boolean {
        // The length counts spaces, dashes and brackets too, so "+1 (555) 123-4567" (17 chars)
        // fails the 14-char limit even though it matches the pattern.
        return isFormTextLengthValid(phoneNumber, MIN_PHONE_LENGTH, MAX_PHONE_LENGTH) &&
                isPhoneNumberPatterValid(phoneNumber)
    }

    fun isFormTextValid(text: String): Boolean {
        // Any Unicode letter is accepted, but the plain space is the only other allowed character,
        // so digits, hyphens or apostrophes make the text invalid.
        return isFormTextLengthValid(text) && text.all { it.isLetter() || it == EMPTY_SPACE }
    }
}
