/*
 * Formats prices as an amount followed by a currency label. Each half is handed to its own
 * injected formatter, and the two are joined with a non-breaking space so they stay on one line.
 * Factory functions build Polish and Romanian instances, each with a locale-specific amount
 * formatter and a currency-code map.
 */
package com.norravia.delivery.sectionflow.domain

import com.norravia.delivery.sectionflow.PriceFormatter
import com.norravia.delivery.sectionflow.PriceResponse
import com.norravia.delivery.sectionflow.data.Price
import java.util.Locale
import javax.inject.Inject

class PriceFormatterImpl @Inject constructor(
    private val amountFormatter: AmountFormatter,
    private val currencyFormatter: CurrencyFormatter
) : PriceFormatter {

    fun format(price: Price, minFractionDigits: Int = 2, maxFractionDigits: Int = 2): String =
        "${amountFormatter.format(price, minFractionDigits, maxFractionDigits)}\u00a0${currencyFormatter.format(price)}"

    /**
     * Uses the default of two fraction digits.
     */
    override operator fun invoke(price: PriceResponse): String = format(Price(price.amount, price.currency))
}

fun PriceFormatterPL() = PriceFormatterImpl(AmountFormatter(Locale("pl", "pl")),
    CurrencyFormatter(
        mapOf("PLN" to "z\u0142")
    )
)

fun PriceFormatterRO() = PriceFormatterImpl(AmountFormatter(Locale("ro", "ro")),
    CurrencyFormatter(
        mapOf(
            "RON" to "lei"
        )
    )
)


private const val RONSingular = "leu"
private const val RONPlural = "lei"
