/*
 * Keeps a price as a map of type, amount, negotiation flag and currency, and converts between that
 * map and a semicolon-coded string. Setting the value to "" resets the map to an empty "price"
 * entry. Any other string is split back into the map, and the getter joins the map into a string
 * again. toDeliveryPrice reads the same map to build a delivery Price. Currency choices come from
 * the extras of the inherited ValueValues.
 */
package pl.velvolin.data.fields

import android.content.Context
import com.norravia.common.parameter.model.Currency
import com.norravia.delivery.optin.Price
import com.syletia.olx.posting.domain.i2.ParameterDefinition
import java.text.NumberFormat
import pl.velvolin.data.parameters.DisplayValues

open class AddingPriceParameterField(definition: ParameterDefinition) : PriceParameterField(definition) {

    override var value: String?
        get() {
        val sb = StringBuilder()
        // Absent keys are skipped together with their separator, so {0:"price", 1:"100",
        // 2:"arranged", currency:"PLN"} gives "price;100;arranged;PLN", while a map holding only a
        // currency gives "PLN".
        appendValueIfExists(sb, hashMapValue, KEY_PRICE_TYPE, true)
        appendValueIfExists(sb, hashMapValue, KEY_PRICE_VALUE, true)
        appendValueIfExists(sb, hashMapValue, KEY_PRICE_ARRANGED, true)
        appendValueIfExists(sb, hashMapValue, KEY_PRICE_CURRENCY, false)
        return sb.toString()
    }
        set(value) {
        if ("" == value) {
            val outMap = HashMap<String, String>()
            // This reset map has no currency key, and setValue replaces the whole map, so any
            // previously chosen currency is dropped.
            outMap[KEY_PRICE_TYPE] = "price"
            outMap[KEY_PRICE_VALUE] = ""
            outMap[KEY_PRICE_ARRANGED] = ""
            setValue(outMap)
        } else if (value != null) {
            prepareMapValueFromCodedValue(value)
        }
    }

    private fun prepareMapValueFromCodedValue(value: String) {
        // For "price;100;" the split yields [price, 100, ""], so arranged becomes "" and currency
        // is absent; the getter then returns "price;100;;".
        val values = value.split(";")
        hashMapValue = mutableMapOf(
            KEY_PRICE_TYPE to values.getOrNull(0).orEmpty(),
            KEY_PRICE_VALUE to values.getOrNull(1).orEmpty(),
            KEY_PRICE_ARRANGED to values.getOrNull(2).orEmpty(),
            PriceParameterField.KEY_PRICE_CURRENCY to values.getOrNull(3)
        ).filterValues { it != null }.mapValues { it.value!! }.toMutableMap()
    }

    override fun getDisplayValue(context: Context): String {
        return DisplayValues.decodeFromTo(context, hashMapValue)
    }

    fun getCurrencies(): Map<String, String>? {
        val extras = getValues().extraValues
        val currencies = extras[PriceParameterField.KEY_UNITS]
        // A non-empty "units" extra wins; otherwise the "currency" extra is returned, or null if
        // there is none.
        return if (currencies != null && (currencies as Map<*, *>).isNotEmpty()) {
            currencies
        } else {
            extras.getOrDefault(PriceParameterField.KEY_PRICE_CURRENCY, null)
        } as Map<String, String>?
    }

    private fun appendValueIfExists(sb: StringBuilder, map: Map<String, String?>, key: String, appendSeparator: Boolean) {
        if (map.containsKey(key)) {
            sb.append(map[key])
            if (appendSeparator) {
                sb.append(";")
            }
        }
    }

    fun toDeliveryPrice(currencies: List<Currency>): Price? {
        val priceType = hashMapValue[KEY_PRICE_TYPE]

        return when (priceType) {
            "budget" -> Price.Budget
            "free" -> Price.Free
            "exchange" -> Price.Exchange
            "price" -> {
                val validCurrencies = currencies.mapNotNull { it.code }
                // A stored blank currency falls back to the single valid currency code; with zero
                // or several codes this yields null.
                val selectedCurrency = hashMapValue[KEY_PRICE_CURRENCY].takeUnless { it.isNullOrEmpty() } ?: validCurrencies.singleOrNull()
                // An unknown ISO code makes getInstance throw, and runCatching turns that into a
                // null currency.
                val currency = runCatching { selectedCurrency?.let { java.util.Currency.getInstance(it) } }.getOrNull()
                val priceValue = hashMapValue[KEY_PRICE_VALUE]?.let {
                    // Parsing uses the default locale and stops at the first character it cannot
                    // read: in an English locale "1,250.5" gives 1250.5 and "12abc" gives 12,
                    // while "abc" gives null.
                    runCatching { NumberFormat.getNumberInstance().parse(it)?.toFloat() }.getOrNull()
                }

                val isNegotiable = hashMapValue[KEY_PRICE_ARRANGED] == "arranged"
                // A missing currency or amount makes the whole result null, even when the type is
                // "price".
                if (currency == null || priceValue == null) {
                    null
                } else if (isNegotiable) {
                    Price.Selling.Negotiable(negotiableCurrency = currency, negotiableAmount = priceValue)
                } else {
                    Price.Selling.NonNegotiable(nonNegotiableCurrency = currency, nonNegotiableAmount = priceValue)
                }
            }
            else -> null
        }
    }

    companion object {
        /**
         * These are map keys, not positions; the coded string order is set by the getter.
         */
        const val KEY_PRICE_TYPE = "0"
        const val KEY_PRICE_VALUE = "1"
        const val KEY_PRICE_ARRANGED = "2"
    }
}
