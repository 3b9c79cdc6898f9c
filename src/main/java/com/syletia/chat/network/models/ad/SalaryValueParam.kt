/*
 * Represents a salary parameter holding an optional from/to range, a currency, converted amounts,
 * a salary type and arranged/gross flags, built from a map of JSON primitives or a Parcel. value
 * takes from, or to when from is empty, and both label methods build text around it.
 * getFormattedLabel adds <strong> markup around the amounts, localized from/to words, a gross
 * marker and the type's label when the type is appendable. Currency symbols come from a
 * Koin-injected CurrencySymbols, with the currency code as fallback.
 */
package com.syletia.chat.network.models.ad

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.syletia.chat.FilterLabels
import java.util.Locale
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.contentOrNull
import org.koin.java.KoinJavaComponent

class SalaryValueParam : ValueParam {
    private var from: String?
    private var to: String?
    private var type: SalaryType?
    private var currency: String?
    private var convertedFrom: String?
    private var convertedTo: String?
    private var arranged = false
    private var gross = false
    private val currencySymbolsLazy: CurrencySymbols by KoinJavaComponent.inject(CurrencySymbols::class.java)

    /**
     * type, currency, arranged and gross must be present as JsonPrimitive, or the cast throws.
     */
    constructor(values: Map<String, Any>) {
        from = (values["from"]).toContentString()
        to = (values["to"]).toContentString()
        // Unknown type names leave type null, which skips the type suffix in buildLabel.
        type = SalaryType.Companion.parse((values["type"] as JsonPrimitive).contentOrNull)
        currency = (values["currency"] as JsonPrimitive).contentOrNull
        convertedFrom = values["converted_from"].toContentString()
        convertedTo = values["converted_to"].toContentString()
        arranged = (values["arranged"] as JsonPrimitive).boolean
        gross = (values["gross"] as JsonPrimitive).boolean
    }

    private val currencySymbols: CurrencySymbols
        get() = currencySymbolsLazy

    /**
     * A range needs both ends non-empty; from "1000" with an empty to counts as a single amount.
     */
    private fun hasRange(): Boolean {
        return !TextUtils.isEmpty(from) && !TextUtils.isEmpty(to)
    }

    /**
     * With from "1000", to "2000" and currency "EUR" this gives "1000 - 2000 " plus the symbol;
     * with only to "2000" it gives "2000 " plus the symbol.
     */
    override fun getLabel(): String {
        val label = StringBuilder()
        label.append(value)
        if (hasRange()) {
            label.append(" ")
            label.append("-")
            label.append(" ")
            label.append(to)
        }
        label.append(" ")
        label.append(currencySymbols.getSymbols().get(currency) ?: currency)
        return label.toString()
    }

    /**
     * Returns an empty string when both from and to are empty, because value is then "".
     */
    override fun getFormattedLabel(context: Context): String {
        return if (!TextUtils.isEmpty(value)) buildLabel(context) else ""
    }

    /**
     * A full result has the form salaryFrom <strong>1000</strong> salaryTo <strong>2000</strong>
     * symbol salaryGross type-label, with the words taken from string resources.
     */
    private fun buildLabel(context: Context): String {
        val label = StringBuilder()
        if (hasRange()) {
            label.append(context.getString(FilterLabels.salaryFrom))
            label.append(" ")
        }
        label.append("<strong>")
        label.append(value)
        label.append("</strong>")
        if (hasRange()) {
            label.append(" ")
            label.append(context.getString(FilterLabels.salaryTo))
            label.append(" ")
            label.append("<strong>")
            label.append(to)
            label.append("</strong>")
        }
        label.append(" ")
        label.append(currencySymbols.getSymbols().get(currency) ?: currency)
        if (gross) {
            label.append(" ")
            label.append(context.getString(FilterLabels.salaryGross))
        }
        // UNDEFINED is the only non-appendable constant, so its -1 resource id never reaches
        // getString; a null type is skipped as well.
        if (type?.isAppendable == true) {
            label.append(" ")
            label.append(context.getString(type?.getLabelResId() ?: 0))
        }
        return label.toString()
    }

    override fun describeContents(): Int = 0

    /**
     * The order must match the Parcel constructor; type is stored as its ordinal, with -1 for
     * null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(from)
        dest.writeString(to)
        dest.writeInt(if (type == null) -1 else type!!.ordinal)
        dest.writeString(currency)
        dest.writeString(convertedFrom)
        dest.writeString(convertedTo)
        dest.writeByte(if (arranged) 1.toByte() else 0.toByte())
        dest.writeByte(if (gross) 1.toByte() else 0.toByte())
    }

    /**
     * Prefers from and falls back to to, so a range "1000"-"2000" yields "1000" and an open-ended
     * "up to 2000" yields "2000".
     */
    val value: String
        get() = (if (!TextUtils.isEmpty(from)) from else to) ?: ""

    protected constructor(input: Parcel) {
        from = input.readString()
        to = input.readString()
        val tmpType = input.readInt()
        type = if (tmpType == -1) null else SalaryType.values()[tmpType]
        currency = input.readString()
        convertedFrom = input.readString()
        convertedTo = input.readString()
        arranged = input.readByte().toInt() != 0
        gross = input.readByte().toInt() != 0
    }

    enum class SalaryType(
        private val labelDen: Int,
        private val label: Int,
        private val appendable: Boolean = true,
    ) {
        HOURLY(FilterLabels.salaryHourlyDen, FilterLabels.salaryHourly),
        MONTHLY(FilterLabels.salaryMonthlyDen, FilterLabels.salaryMonthly),
        UNDEFINED(-1, -1, false);

        val isAppendable: Boolean
            get() = appendable

        fun getLabelResId(): Int {
            return label
        }

        companion object {
            /**
             * Upper-cases with Locale.US, so "monthly" gives MONTHLY; null becomes "", and any
             * name that valueOf rejects returns null.
             */
            fun parse(string: String?): SalaryType? {
                return try {
                    valueOf((string?.uppercase(Locale.US) ?: ""))
                } catch (e: Exception) {
                    val message = "Unknown salary type value: $string"
                    null
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SalaryValueParam?> = object : Parcelable.Creator<SalaryValueParam?> {
            override fun createFromParcel(source: Parcel): SalaryValueParam? {
                return SalaryValueParam(source)
            }

            override fun newArray(size: Int): Array<SalaryValueParam?> {
                return arrayOfNulls(size)
            }
        }
    }
}
