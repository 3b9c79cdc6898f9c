/*
 * Turns a PriceValueParam into display strings, numbers and a tracking value for a listing price,
 * computing each property lazily on first access. The locale and currency map come from a Hilt
 * entry point resolved from the application context, so the first access that needs them requires
 * the Hilt component to exist. Both formatted labels go through generateFormattedLabel, which
 * emits a localized word for FREE, EXCHANGE and BUDGET, or a locale-formatted number plus currency
 * symbol for PRICE and ARRANGED.
 */
package com.norravia.common.data.openapi.parameters

import android.content.Context
import com.norravia.common.data.openapi.parameters.utils.ValueParamUtils
import dagger.hilt.EntryPoints
import java.text.NumberFormat

class PriceValueParamFormatter(
    private val context: Context,
    private val priceValueParam: PriceValueParam
) : ValueParamFormatter {

    companion object {
        /**
         * Multiplier from whole units to cents, so a value of "12" becomes 1200 in
         * intValueInCents.
         */
        const val CURRENCY_FACTOR = 100
    }

    private val adParamsEntryPoint: ValueParamFormatter.ParamFormatterEntryPoint by lazy {
        EntryPoints.get(
            context.applicationContext,
            ValueParamFormatter.ParamFormatterEntryPoint::class.java
        )
    }

    private val convertedValue: String? by lazy {
        ValueParamUtils.formatValue(priceValueParam.convertedValue, adParamsEntryPoint.getLocale())
    }

    private val convertedCurrency: String? by lazy {
        priceValueParam.convertedCurrency
    }

    val currency: String by lazy {
        priceValueParam.currency
    }

    val arranged: Boolean by lazy {
        priceValueParam.arranged
    }

    private val previousValue: String? by lazy {
        ValueParamUtils.formatValue(priceValueParam.previousValue, adParamsEntryPoint.getLocale())
    }

    override val value: String by lazy {
        ValueParamUtils.formatValue(priceValueParam.value, adParamsEntryPoint.getLocale()) ?: ""
    }

    /**
     * Uses the raw parameter value rather than the locale-formatted value property.
     */
    override val label: String by lazy {
        "${priceValueParam.value} ${getCurrencySymbol(priceValueParam.currency)}"
    }

    override val formattedLabel: String by lazy {
        generateFormattedLabel(false)
    }

    override val shortFormattedLabel: String by lazy {
        formattedLabel
    }

    override val labelSuffix: String? = null

    private fun addFormattedPrice(
        priceBuilder: StringBuilder,
        priceValue: String,
        priceCurrency: String
    ) {
        priceBuilder.append(priceValue)
        priceBuilder.append(" ")
        priceBuilder.append(getCurrencySymbol(priceCurrency))
    }

    private fun formatNumberString(numberString: String): String {
        return runCatching {
            NumberFormat.getInstance(adParamsEntryPoint.getLocale())
                .format(numberString.toDouble())
        }.getOrElse { numberString }
    }

    private fun generateFormattedLabel(useConvertedValue: Boolean): String {
        val priceBuilder = StringBuilder()

        when (priceValueParam.type) {
            PriceValueParam.PriceType.FREE -> {
                priceBuilder.append(context.getString(com.norravia.ui.R.string.free))
            }

            PriceValueParam.PriceType.EXCHANGE -> {
                priceBuilder.append(context.getString(com.norravia.ui.R.string.exchange))
            }

            PriceValueParam.PriceType.BUDGET -> {
                priceBuilder.append(context.getString(com.norravia.ui.R.string.budget))
            }

            PriceValueParam.PriceType.PRICE, PriceValueParam.PriceType.ARRANGED -> {
                // The converted value is preferred only when present, and the currency switches to
                // the converted one only in that same case.
                val value = if (useConvertedValue) convertedValue ?: this.value else this.value
                val currency =
                    if (useConvertedValue && convertedValue != null) convertedCurrency
                        ?: this.currency else this.currency

                val formattedValue = formatNumberString(value)
                addFormattedPrice(priceBuilder, formattedValue, currency)
            }
        }

        return priceBuilder.toString()
    }

    private fun getCurrencySymbol(currencyCode: String): String {
        // Codes missing from the map fall through as themselves, so an unknown "XYZ" prints as
        // "XYZ".
        return adParamsEntryPoint.getCurrencyMap()[currencyCode] ?: currencyCode
    }

    val intValueInCents: Int by lazy {
        try {
            // A comma is taken to mean the value is already in cents, so "12,50" yields 1250 after
            // stripping the comma.
            if (value.contains(",")) {
                value.replace(",", "").toInt()
            } else {
                // Multiplies in Long so overflow can be detected; "30000000" gives 3000000000,
                // which exceeds Int.MAX_VALUE and so yields 0.
                val valueInCents = value.toInt().toLong() * CURRENCY_FACTOR
                if (valueInCents in Int.MIN_VALUE..Int.MAX_VALUE) valueInCents.toInt() else 0
            }
        } catch (e: NumberFormatException) {
            0
        }
    }

    val floatValue: Float by lazy {
        try {
            // Treats a comma as the decimal separator, so "12,50" parses as 12.5; unparsable text
            // gives 0f.
            value.replace(",", ".").toFloat()
        } catch (e: NumberFormatException) {
            0f
        }
    }

    val formattedListingPrice: String by lazy {
        // Unlike formattedLabel, this passes true so converted value and currency are shown when
        // available.
        generateFormattedLabel(true)
    }

    /**
     * Pairs the previous value with the original currency, never the converted one, and is null
     * when there is no previous value.
     */
    val previousPrice: String? by lazy {
        previousValue?.let {
            StringBuilder().apply {
                addFormattedPrice(this, it, currency)
            }.toString()
        }
    }

    // Falls back to 0 when there is no previous value or it cannot be parsed
    val previousPriceAsFloat: Float? by lazy {
        previousValue?.let {
            try {
                it.toFloat()
            } catch (e: NumberFormatException) {
                0f
            }
        } ?: 0f
    }

    val trackingValue: String? by lazy {
        // Priced types report the value itself; the others report the lowercase enum name, such as
        // "free".
        when (priceValueParam.type) {
            PriceValueParam.PriceType.PRICE, PriceValueParam.PriceType.ARRANGED -> value
            PriceValueParam.PriceType.FREE,
            PriceValueParam.PriceType.EXCHANGE,
            PriceValueParam.PriceType.BUDGET -> priceValueParam.type.name.lowercase()
        }
    }
}
