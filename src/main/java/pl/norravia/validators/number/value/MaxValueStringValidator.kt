/*
 * Parses the string as a number with a default-locale DecimalFormat and rejects any value above
 * the limit, throwing one exception type for every failure.
 */
package pl.norravia.validators.number.value

import java.text.DecimalFormat

import pl.norravia.validators.exceptions.value.MaxValueValidationException
import pl.norravia.validators.number.NumberStringValidator

internal class MaxValueStringValidator(number: Int) : NumberStringValidator(number) {

    private val df = DecimalFormat()

    @Throws(MaxValueValidationException::class)
    override fun validate(value: String) {
        // Both a parse error and the limit check end up in this failure result and are rethrown
        // below as one exception.
        val result = runCatching {
            // Only the leading number is read, so "12abc" parses as 12.
            val number = df.parse(value) ?: throw MaxValueValidationException(length)
            // The comparison is done in float, so with a limit of 10 the value "10.5" fails.
            if (number.toFloat() > length) {
                throw MaxValueValidationException(length)
            }
        }
        if (result.isFailure) {
            throw MaxValueValidationException(length)
        }
    }

}
