/*
 * Rejects a string that is shorter than the limit and throws an exception that carries the limit.
 */
package pl.norravia.validators.number.length

import pl.norravia.validators.exceptions.length.MinLengthValidationException
import pl.norravia.validators.number.NumberStringValidator

internal class MinLengthStringValidator(number: Int) : NumberStringValidator(number) {

    @Throws(MinLengthValidationException::class)
    override fun validate(value: String) {
        // Whitespace is trimmed first, so with a limit of 3 the value " ab " counts as 2 and
        // fails.
        if (value.trim().length < length) {
            throw MinLengthValidationException(length)
        }
    }
}
