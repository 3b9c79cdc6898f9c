/*
 * Formats a price's amount as a locale-specific number with two decimal places unless the caller
 * asks otherwise.
 */
package com.norravia.delivery.sectionflow.domain

import com.norravia.delivery.sectionflow.data.Price
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject

class AmountFormatter @Inject constructor(locale: Locale) {
    private val formatter: NumberFormat = NumberFormat.getInstance(locale)

    fun format(price: Price, minFractionDigits: Int = 2, maxFractionDigits: Int = 2): String {
        // Both limits are set on every call because the one formatter instance keeps whatever
        // digits an earlier call set.
        formatter.minimumFractionDigits = minFractionDigits
        formatter.maximumFractionDigits = maxFractionDigits
        return formatter.format(price.cents)
    }
}
