/*
 * Field checks for the KYC forms, each a function value that returns a ValidationResult. The two
 * name validators test blankness, then trimmed length, then legalNameRegex, and stop at the first
 * rule that fails, so one error string comes back at a time. A too-short result also carries the
 * minimum length as its format argument. The consent check passes only when the flag is true.
 */
package com.norravia.delivery.kyc.impl.validation

import androidx.annotation.VisibleForTesting
import com.norravia.delivery.kyc.impl.api.Consent
import com.norravia.delivery.kyc.impl.api.FirstName
import com.norravia.delivery.kyc.impl.api.LastName
import com.norravia.ui.R

internal val firstNameValidator: (FirstName) -> ValidationResult = { firstName ->
    val value = firstName.value
    val minLength = 2

    when {
        // Blank covers empty and whitespace-only input, so "   " gets the empty error rather than
        // the too-short one.
        value.isBlank() -> {
            ValidationResult(
                successful = false,
                errorMessage = R.string.dlv_kyc_firstname_error_empty
            )
        }
        // Length counts trimmed characters, so a single letter with a trailing space fails this
        // check.
        value.trim().length < minLength -> {
            ValidationResult(
                successful = false,
                errorMessage = R.string.dlv_kyc_firstname_error_tooshort,
                formatArg = minLength
            )
        }
        // The regex sees the untrimmed value; space is in its allowed class, so leading or
        // trailing spaces still match.
        !legalNameRegex.matches(value) -> {
            ValidationResult(
                successful = false,
                errorMessage = R.string.dlv_kyc_name_error_illegal_character
            )
        }
        else -> ValidationResult(successful = true)
    }
}

internal val lastNameValidator: (LastName) -> ValidationResult = { lastName ->
    val value = lastName.value
    val minLength = 2
    when {
        value.isBlank() -> {
            ValidationResult(
                successful = false,
                errorMessage = R.string.dlv_kyc_lastname_error_empty
            )
        }
        value.trim().length < minLength -> {
            ValidationResult(
                successful = false,
                errorMessage = R.string.dlv_kyc_lastname_error_tooshort,
                formatArg = minLength
            )
        }
        !legalNameRegex.matches(value) -> {
            ValidationResult(
                successful = false,
                errorMessage = R.string.dlv_kyc_name_error_illegal_character
            )
        }
        else -> ValidationResult(successful = true)
    }
}

val consentValidator: (Consent) -> ValidationResult = { consent ->
    if (consent.value) {
        ValidationResult(successful = true)
    } else {
        ValidationResult(
            successful = false,
            errorMessage = R.string.dlv_optin_kyc_terms_error
        )
    }
}

/**
 * Whole-string match. The lookaheads reject any digit anywhere and any adjacent pair drawn from
 * dot and apostrophe, which includes mixed pairs such as ".'". The class then allows only ASCII
 * letters, the U+00C0 to U+017F range, space, dot and apostrophe. "O'Neil" passes; "Jo.'e" and
 * "Anne-Marie" fail, the last because hyphen is not in the class.
 */
@VisibleForTesting
val legalNameRegex =
    ("^(?!.*[0-9])" + // no digits
        "(?!.*[.\'][.\'])" + // no two consecutive single quotes or dots
        "([A-Za-z\\u00C0-\\u017F .\']+)\$").toRegex()
