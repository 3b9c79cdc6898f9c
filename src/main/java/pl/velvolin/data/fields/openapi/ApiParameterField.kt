/*
 * Models one serializable parameter field: its key and label, its current value with display text,
 * and the type, unit, scope, constraints and order taken from a ParameterModel and Option. Cloning
 * goes through copy, which builds a new field with the four-argument constructor, then calls
 * copyAllFieldTo for metadata, which in turn calls copyTo for value and displayValue. Subclasses
 * override these steps to carry their own state, and isMultiselect decides from type and key
 * whether a field holds several choices.
 */
package pl.velvolin.data.fields.openapi

import java.io.Serializable

import pl.velvolin.data.fields.ParameterFieldKeys.CURRENCY
import pl.velvolin.data.fields.ParameterFieldKeys.OWNER_TYPE
import pl.velvolin.data.fields.ParameterFieldKeys.SCOPE
import pl.velvolin.data.fields.ParameterFieldKeys.SORT_BY
import pl.velvolin.data.openapi.parameters.Constraints
import pl.velvolin.data.openapi.parameters.Option
import pl.velvolin.data.openapi.parameters.ParameterModel
import pl.velvolin.data.openapi.parameters.enums.ParameterType
import pl.velvolin.data.openapi.parameters.enums.ScopeType

open class ApiParameterField : Serializable {
    var unit: String? = null
        protected set
    var type: ParameterType = ParameterType.INPUT
    var scopeType: ScopeType? = null
        protected set
    var constraints: Constraints? = null
    var order: Int = 0
    open var label: String

    open var value: String? = null
    open var key: String
        protected set
    var global = true
    var icon: String? = null

    var displayValue: String? = null

    open val bubbleBarLabel: String
        get() = label

    open val bubbleBarDisplayValue: String?
        get() = displayValue

    var visible: Boolean = true

    constructor(key: String, label: String) {
        this.key = key
        this.label = label
    }

    constructor(key: String, label: String, icon: String?) {
        this.key = key
        this.label = label
        this.icon = icon
    }

    constructor(key: String, label: String, icon: String?, isVisible: Boolean) {
        this.key = key
        this.label = label
        this.icon = icon
        this.visible = isVisible
    }

    /**
     * Label, unit and type come from the model, while constraints and order come from the chosen
     * option. The scope string is mapped through ScopeType.withValue, and icon, visible and global
     * keep their defaults.
     */
    constructor(key: String, parameterModel: ParameterModel, option: Option) {
        this.key = key
        label = parameterModel.label
        unit = parameterModel.unit
        type = parameterModel.type
        scopeType = ScopeType.withValue(parameterModel.scope)
        constraints = option.constraints
        order = option.order
    }

    /**
     * Sets empty strings rather than null, so both values stay non-null after a clear.
     */
    open fun clearValue() {
        value = ""
        displayValue = ""
    }

    /**
     * && binds tighter than ||, so CHECKBOXES is always multiselect, while SELECT is multiselect
     * only for keys other than the four listed. For example, a SELECT field keyed "currency" gives
     * false.
     */
    open fun isMultiselect() =
        ParameterType.CHECKBOXES == type || ParameterType.SELECT == type &&
                SORT_BY != key && OWNER_TYPE != key && SCOPE != key && CURRENCY != key

    /**
     * Key, label, icon and visible are not set here because copy already passes them to the
     * constructor.
     */
    protected open fun copyAllFieldTo(copy: ApiParameterField) {
        copy.unit = unit
        copy.type = type
        copy.scopeType = scopeType
        copy.constraints = constraints
        copy.order = order
        copy.global = global
        copyTo(copy)
    }

    /**
     * Clone all field
     */
    open val copy: ApiParameterField
        get() {
            val copy = ApiParameterField(key, label, icon, visible)
            copyAllFieldTo(copy)
            return copy
        }

    open fun copyTo(parameterField: ApiParameterField) {
        parameterField.value = value
        parameterField.displayValue = displayValue
    }

    /**
     * The base version reports equal whatever the other field holds; RangeApiParameterField
     * overrides it.
     */
    open fun hasEqualsValues(parameterField: ApiParameterField): Boolean {
        return true
    }

    companion object {
        private const val serialVersionUID = 3395850812826088564L

        const val MULTISELECT_DISPLAY_SEPARATOR: String = ", "
        const val MULTISELECT_DISPLAY_MAX_COUNT: Int = 3
    }
}
