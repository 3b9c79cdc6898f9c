/*
 * Rejects a string unless it parses as a yyyy-MM-dd date that is not earlier than the moment the
 * injected provider reports.
 */
package pl.norravia.validators.misc

import java.text.SimpleDateFormat
import java.util.Locale

import pl.norravia.validators.StringValidable
import pl.norravia.validators.exceptions.misc.FutureDateValidatorException

/**
 * Future Date Validator
 *
 *
 * Used to enforce a future date
 *
 */
class FutureDateStringValidator(private val dateProvider: CurrentDateProvider) : StringValidable {
    @Throws(FutureDateValidatorException::class)
    override fun validate(value: String) {
        try {
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                .parse(value)
            // The parsed date is midnight of that day, so today's date is already before the
            // current time and fails.
            if (date == null || date.before(dateProvider.currentDate)) {
                throw FutureDateValidatorException()
            }
        } catch (e: Throwable) {
            throw FutureDateValidatorException()
        }
    }
}
