/*
 * Hand-built Polish and Romanian price formatters, each wiring a locale and a one-entry currency
 * map without injection.
 */
@file:JvmName("PriceFormatterKt")

package com.norravia.delivery.checkout

import java.util.Locale

fun PriceFormatterPL(): PriceFormatter {
    val amountFormatter = AmountFormatter(Locale("pl", "pl"))
    val currencyFormatter = CurrencyFormatter(mapOf("PLN" to "zł"))
    return PriceFormatter(amountFormatter, currencyFormatter)
}

fun PriceFormatterRO(): PriceFormatter {
    val amountFormatter = AmountFormatter(Locale("ro", "ro"))
    // RON maps to the plural lei, and CurrencyFormatter swaps in leu when the amount is exactly 1.
    val currencyFormatter = CurrencyFormatter(mapOf("RON" to RONPlural))
    return PriceFormatter(amountFormatter, currencyFormatter)
}

private const val RONSingular = "leu"
private const val RONPlural = "lei"
