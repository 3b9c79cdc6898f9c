/*
 * Rejects a string whose integer value is below the configured minimum count.
 */
package pl.norravia.validators.number.value

import pl.norravia.validators.StringValidable
import pl.norravia.validators.exceptions.value.MinPhotosNumberValidationException

internal class MinPhotosNumberValidator(val number: Int) : StringValidable {

    @Throws(MinPhotosNumberValidationException::class)
    override fun validate(value: String) {
        // parseInt throws NumberFormatException for input such as "" or "2.5", and it is not
        // caught here; with a minimum of 3, "2" fails.
        if (number > Integer.parseInt(value)) {
            throw MinPhotosNumberValidationException(number)
        }
    }
}
