/*
 * Wraps a weight stored as whole grams and converts it to and from a kilogram string in the
 * default locale's number format.
 */
package com.norravia.delivery.optin.models

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable
import kotlin.math.roundToInt

private const val GRAMS_IN_ONE_KILO = 1000

@JvmInline
@Serializable
value class Weight(val value: Int) {

    override fun toString(): String {
        // Divides grams by 1000 to two decimals, rounding away from zero, so 1234 grams becomes
        // 1.24 before locale formatting.
        return NumberFormat.getNumberInstance().format(
            BigDecimal(value.toDouble()).divide(
                BigDecimal(GRAMS_IN_ONE_KILO),
                2,
                RoundingMode.UP,
            ),
        )
    }

    companion object {
        fun fromString(weightString: String): Weight? {
            val number = runCatching {
                // The parsed number is read as kilograms and rounded to the nearest gram, so "1.5"
                // in a dot-decimal locale gives 1500; any parse exception yields null.
                NumberFormat.getNumberInstance().parse(weightString)?.toDouble()?.times(GRAMS_IN_ONE_KILO)?.roundToInt()
            }.getOrNull()
            return number?.let(::Weight)
        }
    }
}
