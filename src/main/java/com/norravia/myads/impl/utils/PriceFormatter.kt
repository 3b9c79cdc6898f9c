package com.norravia.myads.impl.utils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import javax.inject.Inject

/**
 * Class to encapsulate decimal formatting behaviour.
 *
 * Rules (Max 2 digits after the decimal separator, trailing zeros are dropped):
 *
 * 12345.5 -> 12345.5
 * 12345.5678 -> 12345.57
 * 12345.5019 -> 12345.5
 * 12345.0001 -> 12345
 */
internal class PriceFormatter @Inject constructor(
    private val locale: Locale
) {
    /**
     * Created lazily and reused; DecimalFormat is not thread safe, so shared use across threads
     * needs care.
     */
    private val decimalFormat: DecimalFormat by lazy {
        DecimalFormat(
            "#.##",
            DecimalFormatSymbols(locale)
        ).apply {
            maximumFractionDigits = 2
            minimumFractionDigits = 0
        }
    }

    /**
     * Returns null instead of throwing if formatting fails, for example 12345.5678 gives 12345.57
     * and 12345.0001 gives 12345.
     */
    fun format(value: Double): String? = runCatching {
        decimalFormat.format(value)
    }.getOrNull()
}
