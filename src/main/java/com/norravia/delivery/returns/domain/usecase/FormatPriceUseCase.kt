/*
 * Turns an amount in cents and a currency code into display text: the amount, a space, then a
 * label from the injected map. The injected NumberFormat is set to the currency before formatting,
 * and codes Currency rejects fall back to plain decimal text.
 */
package com.norravia.delivery.returns.domain.usecase

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import javax.inject.Inject
import javax.inject.Named

class FormatPriceUseCase @Inject constructor(
    private val numberFormat: NumberFormat,
    @param:Named("CURRENCY_MAP") private val currencyMap: Map<String, String>
) {
    companion object {
        private val CENTS = BigDecimal(100)
    }

    operator fun invoke(cents: Int, currencyString: String): String {
        // Exact division keeps only the scale the quotient needs: 1250 gives 12.5, 1200 gives 12.
        val bigDecimalCents: BigDecimal =
            BigDecimal.valueOf(cents.toLong()).divide(CENTS)
        // Codes missing from the map serve as their own label.
        val currencyLabel: String = currencyMap[currencyString] ?: currencyString
        return try {
            // Throws IllegalArgumentException for codes that are not ISO 4217, which selects the
            // fallback below.
            val currency = Currency.getInstance(currencyString)
            numberFormat.currency = currency
            numberFormat.format(bigDecimalCents) + " " + currencyLabel
        } catch (e: IllegalArgumentException) {
            // The fallback uses a comma as the decimal separator, so 1250 becomes "12,5", while
            // whole amounts such as 1200 print as "12".
            if (bigDecimalCents.scale() > 0) {
                bigDecimalCents.toString().replace(".", ",") + " " + currencyLabel
            } else {
                bigDecimalCents.toInt().toString() + " " + currencyLabel
            }
        }
    }
}
