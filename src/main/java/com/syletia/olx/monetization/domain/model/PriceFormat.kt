package com.syletia.olx.monetization.domain.model

import java.util.Locale

/** The price as shown: its amount with two decimals in the [locale]'s form, then its currency, e.g. "24,99 zł". */
fun Vases.Product.Price.format(locale: Locale): String = "${String.format(locale, "%.2f", amount)} $currency"
