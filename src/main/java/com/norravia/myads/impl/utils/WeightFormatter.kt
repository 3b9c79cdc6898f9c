/*
 * Converts between integer grams and kilogram text in the default locale's number format. It also
 * cleans up typed input so that the locale's decimal separator appears at most once.
 */
package com.norravia.myads.impl.utils

import android.text.TextUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import kotlin.math.roundToInt

internal object WeightFormatter {
    private const val GRAMS_IN_ONE_KILO = 1000
    /**
     * Rounds up to two decimals, so 1234 gives 1.24; 1000 is shown as 1.
     */
    fun asString(weight: Int): String {
        return NumberFormat.getNumberInstance()
            .format(
                BigDecimal(weight).divide(
                    BigDecimal(GRAMS_IN_ONE_KILO), 2, RoundingMode.UP
                )
            )
    }

    /**
     * Gives 1500 for 1.5; text that cannot be parsed gives null.
     */
    fun fromString(weightString: String): Int? = runCatching {
        NumberFormat.getNumberInstance().parse(weightString)?.toDouble()?.let {
            (it * GRAMS_IN_ONE_KILO).roundToInt()
        }
    }.getOrNull()

    fun sanitizeWeight(value: String, separator: Char = DecimalFormatSymbols().decimalSeparator): String {
        // Blank or digit-only input is returned unchanged.
        return if (value.isNotBlank() && !TextUtils.isDigitsOnly(value)) {
             // A separator other than a comma or a dot returns the input as it is. Otherwise the
             // other character becomes the separator and every copy after the first is removed.
             // With a comma, 1.2,5 becomes 1,2,5 and then 1,25.
             with(listOf(',', '.')) {
                 firstOrNull { it == separator }
                     ?.let { charToUse ->
                         firstOrNull { it != charToUse }?.let { charToReplace ->
                             value.replace(charToReplace, charToUse)
                                 .let {
                                     // Here we take the first occurrence of the selected separator to be considered valid and remove any others, if it exists
                                     it.substring(0, it.indexOf(charToUse) + 1) +
                                             it.substring(it.indexOf(charToUse) + 1)
                                                 .replace(charToUse.toString(), "")
                                 }
                         }
                     } ?: value
            }
        } else {
            value
        }
    }
}
