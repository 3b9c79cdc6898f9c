/*
 * Base for price-like range fields that store their value in hashMapValue under string keys, with
 * the currency under "currency". It holds a replaceable ValueValues whose extras subclasses read
 * for currency lists.
 */
package pl.velvolin.data.fields

import android.content.Context
import com.syletia.olx.posting.domain.i2.ParameterDefinition
import pl.velvolin.data.parameters.DisplayValues
import pl.velvolin.data.parameters.ValueValues

abstract class PriceParameterField(definition: ParameterDefinition) : RangeParameterField(definition), ModifiableValueValues {

    /**
     * This starts as an empty ValueValues until setValues replaces it.
     */
    private var values = ValueValues()

    fun getValues(): ValueValues {
        return values
    }

    override fun setValues(values: ValueValues) {
        this.values = values
    }

    override fun setValue(v: Map<String, String>) {
        // The map is copied, so later changes to the caller's map do not reach this field.
        hashMapValue = HashMap(v)
    }

    fun getCurrency(): String? {
        return hashMapValue[KEY_PRICE_CURRENCY]
    }

    override fun getDisplayValue(context: Context): String {
        return DisplayValues.decodeFromTo(context, hashMapValue)
    }

    companion object {
        const val KEY_PRICE_CURRENCY = "currency"
        const val KEY_UNITS = "units"
    }
}
