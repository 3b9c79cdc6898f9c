/*
 * Models a field with a single string value and an optional displayValue kept next to it. Clearing
 * drops both, copyTo carries displayValue to another string field, and equality and copyAllFieldTo
 * rely on the base behaviour.
 */
package com.norravia.common.parameter

import kotlinx.parcelize.Parcelize

@Parcelize
class StringApiParameterField(
    override val key: String,
    override var type: ParameterType = ParameterType.INPUT,
    override var label: String = "",
    override var value: String? = null,
    override var scopeType: ApiParameterField.ScopeType? = null,
    override var unit: String? = null,
    override var order: Int = 0,
    override var visible: Boolean = true,
    override var global: Boolean = true,
    override var defaultValue: String? = null,
    var displayValue: String? = null
) : ApiParameterField {

    override fun clearValue() {
        super.clearValue()
        displayValue = null
    }

    companion object {
        private const val serialVersionUID = 3395850812826088569L
    }

    override fun copyAllFieldTo(field: ApiParameterField) {
        super.copyAllFieldTo(field)
    }

    override fun copyTo(parameterField: ApiParameterField) {
        // Non-string targets are skipped entirely, including their base fields.
        if (parameterField !is StringApiParameterField) return
        super.copyTo(parameterField)
        parameterField.displayValue = displayValue
    }

    override fun hasEqualsValues(target: ApiParameterField) = super.hasEqualsValues(target)

    /**
     * Returns the concrete type; copyAllFieldTo adds nothing to the base copy here, so this method
     * sets no displayValue itself.
     */
    override val copy: StringApiParameterField get() {
        val parameterField = StringApiParameterField(
            key = key,
            label = label,
            visible = visible
        )
        copyAllFieldTo(parameterField)
        return parameterField
    }
}
