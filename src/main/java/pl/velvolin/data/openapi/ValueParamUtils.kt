package pl.velvolin.data.openapi

import kotlin.LazyThreadSafetyMode
import org.koin.core.b

object ValueParamUtils : b {
    private val i18n: n.b.g.b by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().f().j().g<n.b.g.b>(n.b.g.b::class, null, null)
    }

    private fun formatDoubleValue(doubleValue: Double): String =
        if (java.lang.Double.compare(doubleValue, doubleValue.toLong().toDouble()) == 0) {
            doubleValue.toLong().toString()
        } else {
            // Uses the locale from i18n, so the decimal separator may be a comma, e.g. 2.5 gives
            // "2,50".
            String.format(i18n.d(), "%.2f", doubleValue)
        }

    private fun formatIntegerValue(intValue: Int): String =
        intValue.toString()

    private fun formatStringValue(stringValue: String): String =
        try {
            // Numeric strings are reformatted like doubles, so "7.00" becomes "7"; non-numeric
            // strings pass through unchanged.
            stringValue.toDouble().let(::formatDoubleValue)
        } catch (e: NumberFormatException) {
            stringValue
        }

    /**
     * It supports integer, double and string formatting.
     * If the value is already a string, it will be parsed and formatted.
     * If value is null, it is returned immediately.
     * If type isn't supported, it just call toString() method.
     */
    @JvmStatic
    fun formatValue(value: Any?): String? =
        value?.let {
            when (value) {
                is Int -> formatIntegerValue(value)
                is Double -> formatDoubleValue(value)
                is String -> formatStringValue(value)
                else -> value.toString()
            }
        }
}
