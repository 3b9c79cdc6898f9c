/*
 * Converts an integer amount in cents into a locale-formatted price, with currency formatting when
 * the code names a known currency and plain number formatting otherwise.
 */
package com.norravia.delivery.domain.useCase

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

import javax.inject.Inject

class FormatPrice @Inject internal constructor(
    private val locale: Locale
) {
    operator fun invoke(cents: Int, currencyCode: String): String {
        val priceInCents = BigDecimal.valueOf(cents.toLong()).divide(CENTS)
        // An unrecognized currency code makes Currency.getInstance throw, and that becomes null
        // here.
        val currency: Currency? = runCatching { Currency.getInstance(currencyCode) }.getOrNull()
        // Whole amounts drop their decimals: 1200 cents divides to 12 with scale 0, so fraction
        // digits are capped at 0, while 1250 gives 12.5 with scale 1 and keeps the formatter's
        // defaults.
        val formatter = getCurrencyFormatter(priceInCents.scale() <= 0, currency)

        return formatter.format(priceInCents.toDouble())
    }

    private fun getCurrencyFormatter(isExactNumber: Boolean, currency: Currency?): NumberFormat {
        return if (currency != null) {
            NumberFormat.getCurrencyInstance(locale).apply {
                if (isExactNumber) maximumFractionDigits = 0
                setCurrency(currency)
            }
        } else {
            NumberFormat.getNumberInstance(locale)
                .apply { if (isExactNumber) maximumFractionDigits = 0 }
        }
    }

    companion object {
        private val CENTS = BigDecimal(100)
    }
}
