/*
 * Rejects a string whose length is greater than the limit and throws an exception that carries the
 * limit.
 */
package pl.norravia.validators.number.length

import pl.norravia.validators.exceptions.length.MaxLengthValidationException
import pl.norravia.validators.number.NumberStringValidator

internal class MaxLengthStringValidator(number: Int) : NumberStringValidator(number) {

    @Throws(MaxLengthValidationException::class)
    override fun validate(value: String) {
        // The length is taken untrimmed, so with a limit of 5 the six-character value "abc   "
        // fails.
        if (value.length > length) {
            throw MaxLengthValidationException(length)
        }
    }
}
