/*
 * Builds price labels from a Transaction's order price components. Each component's amount is
 * paired with a currency symbol, looked up by its currency code in the supplied map, and then
 * formatted through toCurrency with the given NumberFormat. The item and shipment labels each
 * format a single component. The total label adds both amounts and requires that any non-empty
 * symbols match.
 */
package com.norravia.delivery.pl.impl.utils

import com.norravia.delivery.pl.impl.domain.models.Transaction
import com.norravia.delivery.pl.impl.extensions.toCurrency
import java.text.NumberFormat

/**
 * Price label helpers for [Transaction] objects
 */
internal object TransactionHelper {

    private fun getPriceAndCurrency(
        transaction: Transaction,
        currencyMap: Map<String, String>,
        code: Transaction.Component.Code
    ): Pair<Int, String> {
        // Only the first component with the requested code is used, so any duplicates are ignored.
        val itemPriceComponent = transaction.order.price.components.firstOrNull { it.code == code }
        return if (itemPriceComponent != null) {
            Pair(
                itemPriceComponent.value.amount,
                currencyMap[itemPriceComponent.value.currency].orEmpty()
            )
        } else {
            // A missing component counts as zero with no symbol, so for example a transaction
            // without shipment shows a formatted 0 for its shipment label.
            Pair(0, "")
        }
    }

    private fun getSumPriceLabel(
        transaction: Transaction,
        currencyMap: Map<String, String>,
        numberFormat: NumberFormat,
        vararg codes: Transaction.Component.Code
    ): String {
        val prices = codes.map {
            getPriceAndCurrency(
                transaction = transaction,
                currencyMap = currencyMap,
                code = it
            )
        }

        if (prices.isNotEmpty()) {
            // Components with an empty symbol (missing or unmapped) are left out of the choice, so
            // the first real symbol becomes the reference.
            val symbol = prices.firstOrNull { it.second != "" }?.second.orEmpty()
            // check throws IllegalStateException when two components carry different non-empty
            // symbols, since their amounts could not be added meaningfully.
            prices.forEach { pair ->
                check(pair.second == symbol || pair.second == "")
            }
        }

        // Example: ITEM_PRICE (2000, "zł") and SHIPMENT_PRICE (500, "zł") give 2500, formatted
        // with the first code's symbol "zł".
        return prices
            .sumOf { it.first }
            .toCurrency(numberFormat, prices[0].second)
    }

    /**
     * A null pair yields an empty label instead of a formatted zero.
     */
    private fun Pair<Int, String>?.formatted(numberFormat: NumberFormat): String = this?.let {
        it.first.toCurrency(numberFormat, it.second)
    }.orEmpty()

    fun getItemPriceLabel(
        transaction: Transaction,
        numberFormat: NumberFormat,
        currencyMap: Map<String, String>
    ): String {
        return getPriceAndCurrency(
            transaction = transaction,
            currencyMap = currencyMap,
            code = Transaction.Component.Code.ITEM_PRICE
        ).formatted(numberFormat)
    }

    fun getShipmentPriceLabel(
        transaction: Transaction,
        numberFormat: NumberFormat,
        currencyMap: Map<String, String>
    ): String {
        return getPriceAndCurrency(
            transaction = transaction,
            currencyMap = currencyMap,
            code = Transaction.Component.Code.SHIPMENT_PRICE
        ).formatted(numberFormat)
    }

    fun getTotalPriceLabel(
        transaction: Transaction,
        numberFormat: NumberFormat,
        currencyMap: Map<String, String>
    ): String {
        return getSumPriceLabel(
            transaction,
            currencyMap,
            numberFormat,
            Transaction.Component.Code.ITEM_PRICE,
            Transaction.Component.Code.SHIPMENT_PRICE
        )
    }
}
