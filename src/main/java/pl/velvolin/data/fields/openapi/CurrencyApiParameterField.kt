/*
 * A value parameter field for currency that also records whether the user set it. The isSetByUser
 * flag moves to other currency fields through copyTo, and getCopy builds a new instance from key,
 * label, icon and visibility and passes it to copyAllFieldTo.
 */
package pl.velvolin.data.fields.openapi

import com.norravia.common.parameter.ApiParameterField
import com.norravia.common.parameter.Option
import com.norravia.common.parameter.ParameterModel
import com.norravia.common.parameter.ValueApiParameterField

class CurrencyApiParameterField : ValueApiParameterField {

    /**
     * Starts false on every constructor path, since no constructor here sets it.
     */
    var isSetByUser: Boolean = false

    /**
     * Only another CurrencyApiParameterField receives data, and it gets both the base fields and
     * the flag.
     */
    override fun copyTo(parameterField: ApiParameterField) {
        if (parameterField is CurrencyApiParameterField) {
            super.copyTo(parameterField)
            parameterField.isSetByUser = isSetByUser
        }
    }

    override fun getCopy(): ApiParameterField {
        val currencyField = CurrencyApiParameterField(key, label, icon, visible)
        copyAllFieldTo(currencyField)
        return currencyField
    }

    constructor(key: String, parameterModel: ParameterModel, option: Option) : super(key, parameterModel, option)
    constructor(key: String, label: String, icon: String?) : super(key, label, icon)
    constructor(key: String, label: String, icon: String?, isVisible: Boolean) : super(key, label, icon, isVisible)
    constructor(key: String, label: String) : super(key, label)

    companion object {
        private const val serialVersionUID = 3902369738672421531L
    }
}
