package com.norravia.delivery.checkout.adpage.ad

import com.norravia.delivery.checkout.adpage.ad.data.Price
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named

internal class PriceFormatter @Inject constructor(
    locale: Locale,
    @Named("CURRENCY_MAP") private val currencyMap: Map<String, String>,
) {

    /**
     * Exactly two decimals are always shown, so 1000 cents becomes 10.00 rather than 10.
     */
    private val formatter = NumberFormat.getInstance(locale).apply {
        minimumFractionDigits = 2
        maximumFractionDigits = 2
    }

    fun format(price: Price): String {
        // Amounts are held in cents, so 12345 formats as 123.45 in the locale's notation.
        val priceString = formatter.format(price.amount / Cents)
        // Romanian uses the singular "leu" for an amount of exactly one
        val currencyCode = currencyMap[price.currency]?.let {
            // The singular applies only when the amount is exactly 100 cents; any other amount,
            // including zero, keeps the plural.
            if (it == RONPlural && price.amount / Cents == 1F) RONSingular else it
        } ?: price.currency
        // A non-breaking space keeps the number and currency on one line; an unmapped currency
        // shows its own code.
        return "$priceString\u00A0$currencyCode"
    }
}
