/*
 * Parses the string as a number with a default-locale DecimalFormat and rejects any value below
 * the limit, throwing one exception type for every failure.
 */
package pl.norravia.validators.number.value

import java.text.DecimalFormat

import pl.norravia.validators.exceptions.value.MinValueValidationException
import pl.norravia.validators.number.NumberStringValidator

internal class MinValueStringValidator(number: Int) : NumberStringValidator(number) {

    private val df = DecimalFormat()

    @Throws(MinValueValidationException::class)
    override fun validate(value: String) {
        // Both a parse error and the limit check end up in this failure result and are rethrown
        // below as one exception.
        val result = runCatching {
            // Only the leading number is read, so "5kg" parses as 5.
            val number = df.parse(value) ?: throw MinValueValidationException(length)
            // The comparison is done in float, so with a limit of 10 the value "9.5" fails.
            if (number.toFloat() < length) {
                throw MinValueValidationException(length)
            }
        }
        if (result.isFailure) {
            throw MinValueValidationException(length)
        }
    }

}
