/*
 * Accepts only values exactly twelve characters long after trimming outer whitespace; null fails.
 */
package pl.velvolin.features.safedeal.domain.validation

class PhoneLengthValidator : Validator {
    override fun isValid(value: String?): Boolean = value.orEmpty().trim().length == PHONE_NO_LENGTH

    companion object {
        private const val PHONE_NO_LENGTH = 12
    }
}
