/*
 * A single-value price field whose displayed label lists its allowed values, while the stored
 * label is kept for the bubble bar. Copying to another price value field happens only when that
 * field accepts the current value.
 */
package pl.velvolin.data.fields.openapi

import com.norravia.common.parameter.ApiParameterField
import com.norravia.common.parameter.Option
import com.norravia.common.parameter.ParameterModel
import com.norravia.common.parameter.ValueApiParameterField
import com.norravia.common.parameter.ValueModel

class PriceValueApiParameterField : ValueApiParameterField, PriceApiParameterField {

    /**
     * Reads are built from allowedValues with joinToString, which uses a ", " separator. Allowed
     * values "10" and "20" read as "10, 20", and an empty list reads as "". Writes go to the
     * stored base label.
     */
    override var label: String
        get() = allowedValues.joinToString()
        set(value) {
            super.label = value
        }

    /**
     * Returns the stored label instead of the joined allowed values.
     */
    override fun getBubbleBarLabel(): String = super.label

    override fun copyTo(parameterField: ApiParameterField) {
        if (parameterField is PriceValueApiParameterField) {
            // copy only when the current value is one of the target's allowed values
            val iter = parameterField.allowedValues.iterator()
            while (iter.hasNext()) {
                val option: ValueModel = iter.next()
                // For a target allowing "10" and "20", a value of "20" copies and a value of "15"
                // leaves the target unchanged.
                if (option.value.equals(value)) {
                    super.copyTo(parameterField)
                    // Returns at the first match, so the base copy runs at most once.
                    return
                }
            }
        }
    }

    override fun getCopy(): ApiParameterField {
        // Passes the stored label, not the joined allowed values.
        val priceValueField = PriceValueApiParameterField(key, getBubbleBarLabel(), icon, visible)
        copyAllFieldTo(priceValueField)
        return priceValueField
    }

    constructor(key: String, parameterModel: ParameterModel, option: Option) : super(key, parameterModel, option)
    constructor(key: String, label: String, icon: String?) : super(key, label, icon)
    constructor(key: String, label: String, icon: String?, isVisible: Boolean) : super(key, label, icon, isVisible)
    constructor(key: String, label: String) : super(key, label)

    companion object {
        private const val serialVersionUID = -5782328165772648373L
    }
}
