/*
 * Swaps the dot in a numeric field value for the default locale's decimal separator when a digits,
 * number or price validator is set.
 */
package pl.velvolin.widgets.inputs.helpers

import com.syletia.olx.posting.models.ParameterField

import java.text.DecimalFormatSymbols

fun normalizeDecimalValue(value: String, parameterField: ParameterField): String {
    var normalizedValue = value
    val validators = parameterField.validators
    if (validators.isNullOrEmpty()) return value

    if (validators.containsKey("digits")
        || validators.containsKey("number")
        || validators.containsKey("price")
    ) {
        try {
            // The parse result is discarded and only gates the replace; under a comma locale "1.5"
            // becomes "1,5", while "abc" is returned unchanged.
            normalizedValue.toDouble()
            val separator = DecimalFormatSymbols.getInstance().decimalSeparator
            normalizedValue = normalizedValue.replace('.', separator)
        } catch (_: NumberFormatException) {
            // Not a number
        }
    }
    return normalizedValue
}
