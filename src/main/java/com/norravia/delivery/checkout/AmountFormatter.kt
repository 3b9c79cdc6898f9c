/*
 * Formats a price's cents field as a locale-aware number with exactly two decimals, so 1234.5
 * gives 1234.50 with that locale's separators.
 */
package com.norravia.delivery.checkout

import com.norravia.delivery.checkout.data.Price
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject

class AmountFormatter @Inject constructor(locale: Locale) {
    private val formatter = NumberFormat.getInstance(locale).apply {
        minimumFractionDigits = 2
        maximumFractionDigits = 2
    }

    fun format(price: Price): String = formatter.format(price.cents)
}
