/*
 * Holds the raw salary fields of a parameter map and reads each one by key on first access.
 * SalaryValueParamFormatter turns them into display text. A missing or wrongly typed currency,
 * arranged or gross entry throws on first read, because those casts are not nullable.
 */
package com.norravia.common.data.openapi.parameters

import android.content.Context
import androidx.annotation.StringRes
import com.norravia.ui.R

class SalaryValueParam(values: Map<String, Any?>) : ValueParam {
    companion object {
        private const val VALUE_FROM = "from"
        private const val VALUE_TO = "to"
        private const val VALUE_TYPE = "type"
        private const val VALUE_CURRENCY = "currency"
        private const val VALUE_ARRANGED = "arranged"
        private const val VALUE_GROSS = "gross"
    }

    internal val from by lazy { values[VALUE_FROM] }
    internal val to by lazy { values[VALUE_TO] }
    /**
     * The result is null when the key is missing, not a string, or names no constant. Case is
     * ignored, so "hourly" gives HOURLY.
     */
    internal val type by lazy { SalaryType.parse(values[VALUE_TYPE] as? String) }
    internal val currency by lazy { values[VALUE_CURRENCY] as String }
    internal val arranged by lazy { values[VALUE_ARRANGED] as Boolean }
    internal val gross by lazy { values[VALUE_GROSS] as Boolean }

    override fun getFormatter(context: Context): ValueParamFormatter {
        return SalaryValueParamFormatter(context, this)
    }

    enum class SalaryType(
        @StringRes val labelDen: Int = -1,
        @StringRes val label: Int = -1,
        val isAppendable: Boolean = false
    ) {
        HOURLY(R.string.hour, R.string.hourly),
        MONTHLY(R.string.month, R.string.monthly),
        /**
         * Keeps the -1 defaults and is not appendable, so the formatter never looks up its labels.
         */
        UNDEFINED;

        // Types given with both labels are appended to the suffix
        constructor(@StringRes labelDenId: Int, @StringRes labelId: Int) : this(labelDenId, labelId, true)

        companion object {
            fun parse(s: String?): SalaryType? {
                // runCatching turns the exception enumValueOf throws for an unknown name into
                // null.
                return s?.uppercase()?.runCatching { enumValueOf<SalaryType>(this) }?.getOrNull()
            }
        }
    }
}
