package pl.velvolin.features.safedeal.domain.validation

/**
 * A rule on one text value; null is passed on as given, each rule says how it treats it.
 */
interface Validator {
    fun isValid(value: String?): Boolean
}
