/*
 * Represents an ad's price parameter, built from a map of JSON primitives or restored from a
 * Parcel, with the currency symbols and the locale injected from Koin. getLabel joins the raw
 * value with a currency symbol. getFormattedLabel goes through buildLabel, which returns a
 * localized word for the free, exchange and budget types and otherwise a locale-formatted number
 * followed by a symbol. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.syletia.chat.network.models.ad

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.syletia.chat.FilterLabels
import java.text.NumberFormat
import java.util.Locale
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.contentOrNull
import org.koin.java.KoinJavaComponent

class PriceValueParam : ValueParam {
    private var convertedCurrency: String?
    private var arranged = false
    private var convertedValue: String?
    var value: String? = null
    private var currency: String?
    private var type: PriceType?
    private var previousValue: String?
    private var convertedPreviousValue: String?
    private val currencySymbolsLazy: CurrencySymbols by KoinJavaComponent.inject(CurrencySymbols::class.java)
    private val localeLazy: Locale by KoinJavaComponent.inject(Locale::class.java)

    /**
     * converted_currency, arranged, currency and type must be present as JsonPrimitive, or the
     * cast throws; arranged must also hold boolean content.
     */
    constructor(values: Map<String, Any>) {
        convertedCurrency = (values["converted_currency"] as JsonPrimitive).contentOrNull
        arranged = (values["arranged"] as JsonPrimitive).boolean
        convertedValue = values["converted_value"].toContentString()
        this.value = values["value"].toContentString()
        currency = (values["currency"] as JsonPrimitive).contentOrNull
        // A null or unknown type becomes PRICE, so type is never null after this constructor.
        type = PriceType.Companion.parse((values["type"] as JsonPrimitive).contentOrNull)
        previousValue = values["previous_value"].toContentString()
        convertedPreviousValue = values["converted_previous_value"].toContentString()
    }

    private val currencySymbols: CurrencySymbols
        get() = currencySymbolsLazy

    private val locale: Locale
        get() = localeLazy

    /**
     * For value "1500" and currency "EUR" this gives "1500 " followed by the mapped symbol, or
     * "EUR" when no symbol is mapped; a null value leaves only the leading space.
     */
    override fun getLabel(): String? =
        (value ?: "") + " " + (currencySymbols.getSymbols().get(currency) ?: currency ?: "")

    /**
     * Parses the text as a Double and formats it with the injected locale, so "1500" under
     * Locale.US becomes "1,500" and "12.50" becomes "12.5"; text that does not parse, including
     * empty or null, is returned unchanged.
     */
    private fun formatNumber(value: String?): String? {
        val str = value ?: ""
        return try {
            val number = str.toDouble()
            val numberFormat = NumberFormat.getInstance(locale)
            numberFormat.format(number)
        } catch (e: Exception) {
            value
        }
    }

    override fun getFormattedLabel(context: Context): String {
        return buildLabel(context, false)
    }

    private fun appendPrice(priceBuilder: StringBuilder, priceValue: String, priceCurrency: String) {
        priceBuilder.append(priceValue).append(" ")
        priceBuilder.append(currencySymbols.getSymbols().get(priceCurrency) ?: priceCurrency)
    }

    /**
     * FREE, EXCHANGE and BUDGET return only a localized string, while PRICE, ARRANGED and null
     * fall through to the number-and-currency branch.
     */
    private fun buildLabel(context: Context, withConvertedValue: Boolean): String {
        val label = StringBuilder()
        when (type) {
            PriceType.FREE -> return label.append(context.getString(FilterLabels.priceFree)).toString()
            PriceType.EXCHANGE -> return label.append(context.getString(FilterLabels.priceExchange)).toString()
            PriceType.BUDGET -> return label.append(context.getString(FilterLabels.priceBudget)).toString()
            else -> {
                // Converted value and converted currency are chosen under the same condition, so a
                // converted amount is never shown with the original currency.
                val priceValue = (if (withConvertedValue && convertedValue != null) {
                    convertedValue
                } else {
                    value
                } ?: "")
                val price = formatNumber(priceValue) ?: ""
                val priceCurrency = (if (withConvertedValue && convertedValue != null) {
                    convertedCurrency
                } else {
                    currency
                } ?: "")
                appendPrice(label, price, priceCurrency)
                return label.toString()
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(convertedCurrency)
        dest.writeByte(if (arranged) 1.toByte() else 0.toByte())
        dest.writeString(convertedValue)
        dest.writeString(value)
        dest.writeString(currency)
        // The type is written as its ordinal, with -1 for null, so reordering PriceType constants
        // changes how existing parcels are read back.
        dest.writeInt(if (type == null) -1 else type!!.ordinal)
        dest.writeString(previousValue)
        dest.writeString(convertedPreviousValue)
    }

    protected constructor(input: Parcel) {
        convertedCurrency = input.readString()
        arranged = input.readByte().toInt() != 0
        convertedValue = input.readString()
        value = input.readString()
        currency = input.readString()
        val tmpType = input.readInt()
        // A -1 maps back to null; any other number indexes PriceType.values().
        type = if (tmpType == -1) null else PriceType.values()[tmpType]
        previousValue = input.readString()
        convertedPreviousValue = input.readString()
    }

    enum class PriceType {
        PRICE,
        FREE,
        EXCHANGE,
        ARRANGED,
        BUDGET;

        companion object {
            /**
             * Upper-cases with Locale.ROOT, so "free" gives FREE; null becomes "", which valueOf
             * rejects, and every rejected name gives PRICE.
             */
            fun parse(string: String?): PriceType {
                try {
                    val valueString = string ?: ""
                    return valueOf(valueString.uppercase(Locale.ROOT))
                } catch (e: Exception) {
                    return PRICE
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceValueParam?> = object : Parcelable.Creator<PriceValueParam?> {
            override fun createFromParcel(source: Parcel): PriceValueParam? {
                return PriceValueParam(source)
            }

            override fun newArray(size: Int): Array<PriceValueParam?> {
                return arrayOfNulls(size)
            }
        }
    }
}
