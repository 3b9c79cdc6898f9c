package com.norravia.common.data.openapi.parameters

import android.content.Context

/**
 * A price parameter read from its value map: amount, currency, arranged flag, type, and the
 * converted and previous amounts when given. An unknown or missing type is a plain PRICE.
 */
class PriceValueParam(values: Map<String, Any?>) : ValueParam {
    val value: Any? = values[VALUE_VALUE]
    val currency: String = values[VALUE_CURRENCY] as? String ?: ""
    val arranged: Boolean = values[VALUE_ARRANGED] as? Boolean ?: false
    val type: PriceType = PriceType.parse(values[VALUE_TYPE] as? String)
    val convertedValue: Any? = values[VALUE_CONVERTED_VALUE]
    val convertedCurrency: String? = values[VALUE_CONVERTED_CURRENCY] as? String
    val previousValue: Any? = values[VALUE_PREVIOUS_VALUE]

    override fun getFormatter(context: Context): PriceValueParamFormatter =
        PriceValueParamFormatter(context, this)

    enum class PriceType {
        PRICE, ARRANGED, FREE, EXCHANGE, BUDGET;

        companion object {
            fun parse(s: String?): PriceType =
                entries.firstOrNull { it.name.equals(s, ignoreCase = true) } ?: PRICE
        }
    }

    private companion object {
        const val VALUE_VALUE = "value"
        const val VALUE_CURRENCY = "currency"
        const val VALUE_ARRANGED = "arranged"
        const val VALUE_TYPE = "type"
        const val VALUE_CONVERTED_VALUE = "converted_value"
        const val VALUE_CONVERTED_CURRENCY = "converted_currency"
        const val VALUE_PREVIOUS_VALUE = "previous_value"
    }
}
