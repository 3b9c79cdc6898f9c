/*
 * Keeps a salary as a map of from, to, type, currency and arranged, and converts it to and from a
 * semicolon-coded string in that order. A string such as "1000;2000;monthly;PLN;arranged" is split
 * positionally into the map, and the getter rebuilds the same text. Setting the value to "" resets
 * the map to empty entries with no currency. The display text and the currency lookup share the
 * map and the extras of the inherited price field.
 */
package pl.velvolin.data.fields

import android.content.Context
import com.syletia.olx.posting.domain.i2.ParameterDefinition
import pl.velvolin.data.parameters.DisplayValues

open class AddingSalaryParameterField(definition: ParameterDefinition) : SalaryParameterField(definition) {

    private fun prepareMapValueFromCodedValue(value: String) {
        hashMapValue = HashMap()
        hashMapValue["from"] = ""
        hashMapValue["to"] = ""
        hashMapValue[KEY_TYPE] = ""
        hashMapValue[KEY_ARRANGED] = ""

        val values = value.split(";")
        // A slot is null only when the string has fewer parts, and only the currency is then
        // dropped. For example, "1000;2000" gives from 1000, to 2000, empty type and arranged, and
        // no currency.
        hashMapValue = mutableMapOf(
            "from" to values.getOrNull(0).orEmpty(),
            "to" to values.getOrNull(1).orEmpty(),
            KEY_TYPE to values.getOrNull(2).orEmpty(),
            PriceParameterField.KEY_PRICE_CURRENCY to values.getOrNull(3),
            KEY_ARRANGED to values.getOrNull(4).orEmpty()
        ).filterValues { it != null }.mapValues { it.value!! }.toMutableMap()
    }

    override fun getDisplayValue(context: Context): String {
        return DisplayValues.decodeFromTo(context, hashMapValue)
    }

    override var value: String?
        get() {
        val sb = StringBuilder()
        appendValueIfExists(sb, hashMapValue.toMap(), "from", true)
        appendValueIfExists(sb, hashMapValue, "to", true)
        appendValueIfExists(sb, hashMapValue, KEY_TYPE, true)
        // Unlike the price field, a separator follows the currency here, because arranged comes
        // after it.
        appendValueIfExists(sb, hashMapValue, PriceParameterField.KEY_PRICE_CURRENCY, true)
        appendValueIfExists(sb, hashMapValue, KEY_ARRANGED, false)
        return sb.toString()
    }
        set(value) {
        if ("" == value) {
            val outMap = HashMap<String, String>()
            outMap["from"] = ""
            outMap["to"] = ""
            outMap[KEY_TYPE] = ""
            outMap[KEY_ARRANGED] = ""
            // setValue replaces the whole map with a copy, so the reset has no currency key.
            setValue(outMap)
        } else if (value != null) {
            prepareMapValueFromCodedValue(value)
        }
    }

    fun getCurrencies(): Map<String, String>? {
        val extras = getValues().extraValues
        val currencies = extras[PriceParameterField.KEY_UNITS]
        // The "units" extra is used when it is a non-empty map; otherwise the "currency" extra is
        // returned, or null.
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

    companion object {
        private const val serialVersionUID = -8428324952253747460L

        const val KEY_TYPE = "type"
        const val KEY_ARRANGED = "arranged"
    }
}
