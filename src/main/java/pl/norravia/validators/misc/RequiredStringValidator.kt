package pl.norravia.validators.misc

import pl.norravia.validators.StringValidable
import pl.norravia.validators.exceptions.misc.RequiredValidatorException

/**
 * Required Validator
 *
 *
 * Used to make sure if a string isn't empty
 *
 */
class RequiredStringValidator : StringValidable {
    /**
     * This check runs outside the empty-value wrapper, so it is the only one that rejects empty
     * input.
     */
    @Throws(RequiredValidatorException::class)
    override fun validate(value: String) {
        // Only the empty string fails; a value made of spaces passes.
        if (value.isEmpty()) {
            throw RequiredValidatorException()
        }
    }
}
