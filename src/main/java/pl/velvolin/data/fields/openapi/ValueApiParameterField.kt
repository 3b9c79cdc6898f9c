/*
 * Keeps a multi-value parameter as a list of strings and exposes it through the inherited value as
 * one ';'-joined string. Setting value splits the string back into the list and refreshes
 * displayValue. That text is the raw joined string when no allowed values are known, and otherwise
 * the labels of the matching allowed values. Allowed values come from the ParameterModel
 * constructor or from copyAllFieldTo, and must be in place before value is set, because the
 * display text is computed only in the setter.
 */
package pl.velvolin.data.fields.openapi

import pl.velvolin.data.openapi.parameters.Option
import pl.velvolin.data.openapi.parameters.ParameterModel
import pl.velvolin.data.openapi.parameters.ValueModel

open class ValueApiParameterField : ApiParameterField {
    constructor(key: String, label: String) : super(key, label)
    constructor(key: String, label: String, icon: String?)
            : super(key, label, icon)

    constructor(key: String, label: String, icon: String?,
                isVisible: Boolean) : super(key, label, icon, isVisible)

    constructor(key: String, parameterModel: ParameterModel,
                option: Option)
            : super(key, parameterModel, option) {
        // Assigned in the constructor body, so it replaces the empty list set by the property
        // initializer.
        allowedValues = parameterModel.values
    }

    var allowedValues: List<ValueModel> = ArrayList()

    open var values: List<String> = emptyArray<String>().toMutableList()

    override var value: String?
        get() {
            // Rebuilds the string from the list on every read, so a list set directly through
            // values or copyTo is reflected here.
            return values.joinToString(VALUES_SEPARATOR)
        }
        set(value) {
            // Stores the raw string in the base class as well, before the list is rebuilt from it.
            super.value = value;
            val newValues = mutableListOf<String>()
            if (value != null) {
                // Trailing empty pieces are dropped, so "a;b;" gives ["a", "b"] and reads back as
                // "a;b"; an empty string gives an empty list.
                newValues.addAll(value.split(VALUES_SEPARATOR.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray())
            }
            values = newValues
            // With no allowed values the display is the joined raw value, such as "a;b"; otherwise
            // it is labels such as "Red, Blue".
            when(allowedValues.isEmpty()) {
                true -> displayValue = this.value
                else -> displayValue = generateDisplayValue()
            }
        }

    // Joins the labels of the allowed values only, skipping values without a matching model
    private fun generateDisplayValue(): String {
        val displayValue = StringBuilder()
        values.forEach { value -> 
            if (isAllowedValue(value)) {
                if (displayValue.isNotEmpty()) {
                    displayValue.append(", ")
                }
                displayValue.append(getLabelForValue(value))
            }
        }
        return displayValue.toString()
    }
    
    private fun getLabelForValue(value: String): String? {
        return allowedValues.find { model -> model.value == value }?.label
    }
    
    private fun isAllowedValue(value: String): Boolean {
        return allowedValues.any { model -> model.value == value }
    }

    override fun clearValue() {
        super.clearValue()
        values = emptyArray<String>().toMutableList()
    }

    override fun copyAllFieldTo(copy: ApiParameterField) {
        when(copy) {
            is ValueApiParameterField -> {
                copy.allowedValues = this.allowedValues
                super.copyAllFieldTo(copy)
            }
        }
    }

    override fun copyTo(parameterField: ApiParameterField) {
        when(parameterField) {
            is ValueApiParameterField -> {
                super.copyTo(parameterField)
                parameterField.values = this.values
            }
        }
    }

    override fun getBubbleBarDisplayValue(): String? {

        var displayVal = displayValue

        // Shortens long multiselect text to its first three entries, so "A, B, C, D" becomes "A,
        // B, C,…". Texts with three or fewer entries are returned unchanged.
        if (this.isMultiselect() && values.size > 3) {
            if (!displayVal.isNullOrEmpty()) {
                val lines = displayVal.split(", ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (lines.size > 3) {
                    val builder = StringBuilder(lines[0])
                    for (i in 1..2) {
                        builder.append(", ").append(lines[i])
                    }
                    displayVal = builder.append(",…").toString()
                }
            }
        }
        return displayVal
    }

    override fun getCopy(): ApiParameterField {
        // Throws if key is null, since the copy needs a non-null key.
        val valueApiParameterField = ValueApiParameterField(key!!, label, icon, visible)
        copyAllFieldTo(valueApiParameterField)
        return valueApiParameterField
    }

    override fun hasEqualsValues(parameterField: ApiParameterField): Boolean {
        // The smart cast makes this call resolve to the private overload below, not to itself.
        return parameterField is ValueApiParameterField && hasEqualsValues(parameterField)
    }

    private fun hasEqualsValues(compare: ValueApiParameterField): Boolean {
        return allowedValues == compare.allowedValues
    }

    companion object {
        private const val serialVersionUID = 5785735677020774434L
        private const val VALUES_SEPARATOR = ";"
    }
}
