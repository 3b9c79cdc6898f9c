/*
 * Passes when anything remains after trimming outer whitespace; null and blank fail.
 */
package pl.velvolin.features.safedeal.domain.validation

class IsNotEmptyValidator : Validator {
    override fun isValid(value: String?): Boolean = !value?.trim().isNullOrEmpty()
}
