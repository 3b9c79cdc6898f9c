package com.norravia.delivery.sectionflow.domain

import com.norravia.delivery.sectionflow.data.Price
import javax.inject.Inject
import javax.inject.Named

class CurrencyFormatter @Inject constructor(
    @Named("CURRENCY_MAP") private val currencyMap: Map<String, String>
) {
    /**
     * A currency code missing from the map gives an empty string, not an error.
     */
    fun format(price: Price): String {
        val symbol = currencyMap[price.currency] ?: ""
        // Singular form of the currency name for an amount of exactly one
        return if (symbol == LEI && price.cents == 1f) "leu" else symbol
    }

    companion object {
        private const val LEI = "lei"
    }
}
