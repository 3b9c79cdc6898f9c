/*
 * Accepts exactly three characters of any kind; null becomes empty and fails.
 */
package pl.velvolin.features.safedeal.domain.validation

class CvvCodeValidator : Validator {
    override fun isValid(value: String?): Boolean = value.orEmpty().length == CVV_LENGTH

    companion object {
        private const val CVV_LENGTH = 3
    }
}
