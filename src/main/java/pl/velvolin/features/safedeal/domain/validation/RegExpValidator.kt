/*
 * Checks that the whole value matches the given regex, with null treated as an empty string.
 */
package pl.velvolin.features.safedeal.domain.validation

import java.util.regex.Pattern

import kotlin.LazyThreadSafetyMode

class RegExpValidator(private val regex: String, private val ignoreCase: Boolean = true) : Validator {
    /**
     * Compiled once on first use; ignoreCase also folds non-ASCII letters.
     */
    private val pattern by lazy(LazyThreadSafetyMode.NONE) {
        if (ignoreCase) Pattern.compile(regex, Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE) else Pattern.compile(regex)
    }

    /**
     * matches() needs the entire string to fit, not just a part.
     */
    override fun isValid(value: String?): Boolean = pattern.matcher(value.orEmpty()).matches()
}
