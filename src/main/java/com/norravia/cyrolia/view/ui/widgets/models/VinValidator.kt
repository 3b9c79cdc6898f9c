/*
 * Checks a string against the VIN form and throws a ValidationException when it does not match.
 */
package com.norravia.cyrolia.view.ui.widgets.models

import androidx.compose.runtime.internal.StabilityInferred
import com.norravia.cyrolia.domain.entities.validations.exceptions.ValidationException
import java.util.Locale
import java.util.regex.Pattern

@StabilityInferred(parameters = 1)
class VinValidator {

    @Throws(ValidationException::class)
    fun validate(value: String, invalidVinMessage: String?) {
        // 17 word characters, none of them i, o or q
        val pattern = Pattern.compile("^[^\\Wioq]{17}$")
        // Lowercasing first lets the lowercase-only exclusion also catch uppercase O and Q, so "O"
        // anywhere fails.
        if (!pattern.matcher(value.lowercase(Locale.getDefault())).matches()) {
            // A null message becomes an empty string, so the exception always carries text.
            throw ValidationException(invalidVinMessage ?: "")
        }
    }
}
