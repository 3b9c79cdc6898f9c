/*
 * Builds the display strings for a SalaryValueParam. The locale and the currency map come from a
 * Hilt entry point on the application context. The locale both formats the amounts and decides
 * whether a gross or net marker is shown. value, label and the formatted labels build on each
 * other, and every property is lazy, so each is computed once per formatter.
 */
package com.norravia.common.data.openapi.parameters

import android.content.Context
import com.norravia.common.core.Country
import com.norravia.common.data.openapi.parameters.utils.ValueParamUtils
import com.norravia.ui.R
import dagger.hilt.EntryPoints

class SalaryValueParamFormatter(
    private val context: Context,
    private val salaryValueParam: SalaryValueParam
) : ValueParamFormatter {
    private val adParamsEntryPoint by lazy { EntryPoints.get(context.applicationContext, ValueParamFormatter.ParamFormatterEntryPoint::class.java) }

    private val from: String? by lazy {
        ValueParamUtils.formatValue(salaryValueParam.from, adParamsEntryPoint.getLocale())
    }
    private val to: String? by lazy {
        ValueParamUtils.formatValue(salaryValueParam.to, adParamsEntryPoint.getLocale())
    }
    private val currency: String by lazy { salaryValueParam.currency }
    val arranged: Boolean by lazy { salaryValueParam.arranged }
    val type: SalaryValueParam.SalaryType? by lazy { salaryValueParam.type }

    // Gross is never shown for Uzbekistan
    private val gross: Boolean by lazy {
        // Compares the locale's country with the country code, ignoring case.
        if (listOf(Country.Uzbekistan.code).any { it.equals(adParamsEntryPoint.getLocale().country, true) }) {
            false
        } else {
            salaryValueParam.gross
        }
    }
    /**
     * This is only used when gross is false, because getSuffix checks gross first.
     */
    val net: Boolean by lazy {
        listOf(Country.Bulgaria.code, Country.Kazakhstan.code).any { it.equals(adParamsEntryPoint.getLocale().country, true) }
    }

    override val value: String by lazy {
        // An empty from falls back to to, and a null to gives "". For example, from "" and to
        // "500" give "500", and isRange is false.
        from?.takeUnless { it.isEmpty() }
            ?: to ?: ""

    }

    override val label: String by lazy {
        buildString {
            append(value)
            // For example, from "100", to "200" and currency "EUR" with no map entry give "100 -
            // 200 EUR".
            if (isRange()) {
                append(" - $to")
            }
            append(" ")
            append(getCurrencySymbol(currency))
        }
    }

    override val formattedLabel: String by lazy {
        // Without an amount the result is blank, even though label would still hold the currency.
        if (value.isNotEmpty()) {
            "$label ${getSuffix()}"
        } else {
            ""
        }
    }

    override val shortFormattedLabel: String by lazy {
        if (value.isNotEmpty()) {
            "$label ${getSuffix(true)}"
        } else {
            ""
        }
    }

    override val labelSuffix: String? by lazy {
        getSuffix()
    }

    private fun getCurrencySymbol(currency: String): String {
        return adParamsEntryPoint.getCurrencyMap()[currency] ?: currency
    }

    private fun getSuffix(isShort: Boolean = false): String {
        val sb = StringBuilder()
        val salaryType = salaryValueParam.type

        if (gross) {
            sb.append(context.getString(R.string.gross))
        } else if (net) {
            sb.append(context.getString(R.string.cp_netto))
        }

        if (salaryType?.isAppendable == true) {
            sb.append(" ")
            val type = when {
                // The short form uses the labelDen resource and the full form uses label.
                isShort -> context.getString(salaryType.labelDen)
                else -> context.getString(salaryType.label)
            }
            sb.append(type)
        }
        // The trim removes the leading space when there is no gross or net marker, so " hourly"
        // becomes "hourly".
        return sb.toString().trim { it <= ' ' }
    }

    private fun isRange() =
        !from.isNullOrEmpty() && !to.isNullOrEmpty()
}
