/*
 * Holds a parameter whose options are a list of label/value models and whose selection is a list
 * of strings, seen through the interface's single value as one ';'-joined string. Copying,
 * clearing and comparing act only when the other field is also of this class.
 */
package com.norravia.common.parameter

import kotlinx.parcelize.Parcelize

@Parcelize
class ValueApiParameterField(
    override val key: String,
    override var type: ParameterType = ParameterType.INPUT,
    override var label: String = "",
    override var scopeType: ApiParameterField.ScopeType? = null,
    override var unit: String? = null,
    override var order: Int = 0,
    override var visible: Boolean = true,
    override var global: Boolean = true,
    override var defaultValue: String? = null,
    var allowedValues: List<ValueModel> = emptyList(),
    var selectedValues: List<String> = listOfNotNull(defaultValue)
) : ApiParameterField {
    companion object {
        private const val serialVersionUID = 5785735677020774438L
    }

    /**
     * Joining and splitting round-trip through ';': setting "a;;b" stores ["a", "b"] and reading
     * gives "a;b"; null stores an empty list.
     */
    override var value: String?
        get() = selectedValues.joinToString(";")
        set(value) {
            selectedValues = value?.split(';')?.filter { it.isNotEmpty() }
                ?: emptyList()
        }

    /** The selected values, e.g. of a multi-choice chip group. */
    var values: List<String>
        get() = selectedValues
        set(value) {
            selectedValues = value
        }

    override fun clearValue() {
        value = ""
        selectedValues = mutableListOf()
    }

    override fun copyTo(parameterField: ApiParameterField) {
        if (parameterField is ValueApiParameterField) {
            // Price fields only take a value that is one of the target's allowed values
            if (parameterField.isPriceViewType() && parameterField.allowedValues.none { it.value == value }) {
                return
            }

            super.copyTo(parameterField)
            // The target gets this same list object, not a copy.
            parameterField.selectedValues = selectedValues
        }
    }

    override val copy: ValueApiParameterField get() {
        return ValueApiParameterField(key, label = label, visible = visible).also {
            copyAllFieldTo(it)
        }
    }

    override fun copyAllFieldTo(copy: ApiParameterField) {
        if (copy is ValueApiParameterField) {
            // A new list, so the copy's option list is separate, though the ValueModel items are
            // shared.
            copy.allowedValues = ArrayList(allowedValues)
            super.copyAllFieldTo(copy)
        }
    }

    override fun hasEqualsValues(parameterField: ApiParameterField): Boolean {
        return parameterField is ValueApiParameterField && hasEqualsValues(parameterField)
    }

    /**
     * Only the option lists are compared, item by item; selections are ignored.
     */
    private fun hasEqualsValues(compare: ValueApiParameterField): Boolean {
        return allowedValues == compare.allowedValues
    }
}
