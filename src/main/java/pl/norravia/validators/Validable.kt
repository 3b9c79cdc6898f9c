package pl.norravia.validators

import pl.norravia.validators.exceptions.ValidationException

/**
 * A rule for one value: validate returns when the value passes and throws a
 * [ValidationException] describing the first failure otherwise.
 */
interface Validable<in T> {
    @Throws(ValidationException::class)
    fun validate(value: T)
}
