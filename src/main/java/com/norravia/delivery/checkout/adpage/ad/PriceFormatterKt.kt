/*
 * Shared price constants and factories that build a PriceFormatter for Polish or Romanian locales,
 * each with one currency mapping.
 */
@file:JvmName("PriceFormatterKt")

package com.norravia.delivery.checkout.adpage.ad

import java.util.Locale

internal const val RONSingular = "leu"
internal const val RONPlural = "lei"
/**
 * PriceFormatter divides amounts by this, so 250 is shown as 2.50.
 */
internal const val Cents = 100F

internal fun PriceFormatterPL() = PriceFormatter(
    locale = Locale("pl", "pl"),
    currencyMap = mapOf("PLN" to "zł")
)

internal fun PriceFormatterRO() = PriceFormatter(
    locale = Locale("ro", "ro"),
    currencyMap = mapOf("RON" to RONPlural)
)
