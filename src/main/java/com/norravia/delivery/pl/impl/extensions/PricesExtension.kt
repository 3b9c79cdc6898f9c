/*
 * Formats prices given in cents as a number followed by the currency code, and can mark promo
 * prices with a suffix.
 */
package com.norravia.delivery.pl.impl.extensions

import java.text.NumberFormat

private const val CENTS = 100

internal fun String.addPromoPriceSuffixIf(condition: Boolean) =
    if (condition) this + PROMO_PRICE_SUFFIX else this

internal fun Float.toCurrency(numberFormat: NumberFormat, currency: String): String {
    // For example, 1999 cents becomes 19.99 before it is formatted.
    val priceAmount = numberFormat.format(this / CENTS)
    return "$priceAmount $currency"
}

internal fun Int.toCurrency(numberFormat: NumberFormat, currency: String): String {
    return toFloat().toCurrency(numberFormat, currency)
}
const val PROMO_PRICE_SUFFIX = "*"
