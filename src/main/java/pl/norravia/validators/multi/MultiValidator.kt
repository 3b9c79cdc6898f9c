package pl.norravia.validators.multi

import pl.norravia.validators.Validable
import pl.norravia.validators.exceptions.ValidationException
import pl.norravia.validators.misc.RequiredStringValidator

/**
 * <p>
 * [MultiValidator] runs its validators in the order they were added and stops at the first one
 * that throws, so only that failure is reported.
 * </p>
 */
open class MultiValidator<T> : Validable<T> {
    private val validators = ArrayList<Validable<T>>()

    /**
     * True when a required check was added directly to this validator; checks nested in another
     * multi validator are not looked at.
     */
    val isRequired: Boolean
        get() = validators.any { it is RequiredStringValidator }

    fun addValidator(validator: Validable<T>) {
        validators.add(validator)
    }

    @Throws(ValidationException::class)
    override fun validate(value: T) {
        for (validator in validators) {
            validator.validate(value)
        }
    }
}
