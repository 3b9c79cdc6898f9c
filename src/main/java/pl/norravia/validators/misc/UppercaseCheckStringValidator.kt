/*
 * Fails text whose share of uppercase characters exceeds a fixed threshold, checking the running
 * count while it scans.
 */
package pl.norravia.validators.misc

import pl.norravia.validators.StringValidable
import pl.norravia.validators.exceptions.misc.UppercaseCheckValidatorException

/**
 * Validator used to check if text is not mostly in Uppercase
 */
class UppercaseCheckStringValidator : StringValidable {
    @Throws(UppercaseCheckValidatorException::class)
    override fun validate(value: String) {
        val stringLength = value.length
        var amountOfUppercaseLetters = 0
        for (theChar in value.toCharArray()) {
            if (theChar.isUpperCase()) {
                amountOfUppercaseLetters++
            }
            // The count is divided by the whole length, so for 10 characters the eighth uppercase
            // one (0.8 > 0.7) throws; an empty string never enters the loop.
            if (amountOfUppercaseLetters.toDouble() / stringLength > UPPERCASE_THRESHOLD) {
                throw UppercaseCheckValidatorException()
            }
        }
    }

    companion object {
        private const val UPPERCASE_THRESHOLD = 0.7
    }
}
