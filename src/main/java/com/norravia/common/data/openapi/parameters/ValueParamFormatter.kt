package com.norravia.common.data.openapi.parameters

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.Locale
import javax.inject.Named

/**
 * The texts of a [ValueParam]: its raw value, its label, and the labels formatted for the ad page
 * and for short places (such as lists).
 */
interface ValueParamFormatter {
    val value: String
    val label: String
    val formattedLabel: String
    val shortFormattedLabel: String
    val labelSuffix: String?

    /**
     * What formatters read from the app graph: the locale numbers are formatted in, and the
     * currency symbols by currency code.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ParamFormatterEntryPoint {
        fun getLocale(): Locale

        @Named("CURRENCY_MAP")
        fun getCurrencyMap(): Map<String, String>
    }
}
