/*
 * A range parameter field tagged as a price field. It adds no state and limits copying to targets
 * of its own type.
 */
package pl.velvolin.data.fields.openapi

import com.norravia.common.parameter.ApiParameterField
import com.norravia.common.parameter.Option
import com.norravia.common.parameter.ParameterModel
import com.norravia.common.parameter.RangeApiParameterField

class PriceRangeApiParameterField : RangeApiParameterField, PriceApiParameterField {

    /**
     * Any other target type is left unchanged, even one that is itself a RangeApiParameterField.
     */
    override fun copyTo(parameterField: ApiParameterField) {
        if (parameterField is PriceRangeApiParameterField) {
            super.copyTo(parameterField)
        }
    }

    /**
     * Keeps the concrete type, so the copy still counts as a PriceApiParameterField and can
     * receive data through copyTo.
     */
    override fun getCopy(): ApiParameterField {
        val priceRangeField = PriceRangeApiParameterField(key, label, icon, visible)
        copyAllFieldTo(priceRangeField)
        return priceRangeField
    }

    constructor(key: String, parameterModel: ParameterModel, option: Option) : super(key, parameterModel, option)
    constructor(key: String, label: String, icon: String?) : super(key, label, icon)
    constructor(key: String, label: String, icon: String?, isVisible: Boolean) : super(key, label, icon, isVisible)
    constructor(key: String, label: String) : super(key, label)

    companion object {
        private const val serialVersionUID = -4912765895469312265L
    }
}
