/*
 * Builds a display price by joining the locale-formatted amount and the currency symbol, and
 * adapts API price responses for the domain formatter.
 */
package com.norravia.delivery.checkout

import com.norravia.delivery.checkout.data.Price
import com.norravia.delivery.sectionflow.api.models.response.PriceResponse
import javax.inject.Inject

class PriceFormatter @Inject constructor(
    private val amountFormatter: AmountFormatter,
    private val currencyFormatter: CurrencyFormatter
) : com.norravia.delivery.sectionflow.domain.PriceFormatter {

    /**
     * A non-breaking space (U+00A0) joins number and symbol, as in 12,50 then NBSP then zł, so
     * they never wrap apart.
     */
    fun format(price: Price) = with(amountFormatter.format(price) + String(Character.toChars(0xA0))) {
        return@with this + currencyFormatter.format(price)
    }

    override fun invoke(price: PriceResponse) = format(
        Price(price.amount, price.currency)
    )
}
