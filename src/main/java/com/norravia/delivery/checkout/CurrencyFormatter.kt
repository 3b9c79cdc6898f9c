package com.norravia.delivery.checkout

import com.norravia.delivery.checkout.data.Price
import javax.inject.Inject
import javax.inject.Named

class CurrencyFormatter @Inject constructor(
    @Named("CURRENCY_MAP")
    private val currencyMap: Map<String, String>
) {
    /**
     * Returns an empty symbol when the currency code is not in the map, so the price shows no
     * unit.
     */
    fun format(price: Price): String {
        val currencySymbol = currencyMap[price.currency] ?: ""
        // Romanian currency uses the singular form for an amount of exactly one
        return if (currencySymbol == "lei" && price.cents == 1f) "leu" else currencySymbol
    }
}
