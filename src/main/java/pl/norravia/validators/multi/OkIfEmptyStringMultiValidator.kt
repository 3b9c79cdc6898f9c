package pl.norravia.validators.multi

import pl.norravia.validators.exceptions.ValidationException

/**
 * <p>
 * [OkIfEmptyStringMultiValidator] is a special subclass of [StringMultiValidator] that is
 * validating only in case if value is not empty.
 * </p>
 */
class OkIfEmptyStringMultiValidator : StringMultiValidator() {
    @Throws(ValidationException::class)
    override fun validate(value: String) {
        // An empty value returns with no checks. A required rule must therefore be added outside
        // this class, or empty values are always accepted.
        if (value.isNotEmpty()) {
            super.validate(value)
        } // otherwise good
    }
}
