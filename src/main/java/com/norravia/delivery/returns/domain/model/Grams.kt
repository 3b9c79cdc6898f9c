/*
 * Wraps a weight in whole grams and formats it as kilograms.
 */
package com.norravia.delivery.returns.domain.model

import java.text.DecimalFormat

@JvmInline
value class Grams(val value: Int) {
    fun toStringInKilograms(): String {

        val formatter = DecimalFormat("#.##").apply {
            isDecimalSeparatorAlwaysShown = false
        }
        // 1250 g gives 1.25, printed "1.25 kg"; 1234 g gives 1.234, printed "1.23 kg".
        val kilograms = value.toDouble() / 1000

        return "${formatter.format(kilograms)} kg"
    }
}
