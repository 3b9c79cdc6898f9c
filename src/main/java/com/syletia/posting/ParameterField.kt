/*
 * Models one editable form field that is built either from a parameter definition or from a name,
 * key, label and icon. Assigning value always resets displayValue, and displayValue reads back as
 * an empty string when unset. getKey and getKeyOrPostKey return postKey when the isAdding flag is
 * true and key otherwise. Subclasses can override most properties, while id, key, name and suffix
 * are set only from inside the class hierarchy.
 */
package com.syletia.posting

import com.syletia.olx.posting.domain.model.ParameterDefinition
import java.io.Serializable

open class ParameterField : Serializable {
    open var id: String? = null
        protected set
    open var label: String? = null
    open var value: String? = null
        set(value) {
            field = value
            displayValue = value
        }
    open var key: String? = null
        protected set
    open var postKey: String? = null
    open var displayValue: String? = null
        get() = if (field == null) "" else field
    open var icon: String? = null
    open var name: String? = null
        protected set
    /**
     * The field stays an input unless a definition supplies another type.
     */
    open var type: String? = TYPE_INPUT
    open var suffix: String? = null
        protected set
    open var validators: Map<String, String>? = null
    open var order: Float = 0.toFloat()
    open var offerSeek: String? = null
    open var parentId: String? = null
    open var parentValues: List<String>? = null
    open var groupId: Int? = null
    open var addingGroupId: Int? = null
    open var isMultiselect: Boolean = false
    open var isReadOnly: Boolean = false
    open var isVisible: Boolean = true
    open var isGlobal: Boolean = true

    /**
     * Copies the definition's metadata, and parentCode becomes parentValues; icon, groupId and the
     * visibility, read-only and global flags are not copied and keep their defaults.
     */
    constructor(definition: ParameterDefinition) {
        id = definition.id
        name = definition.name
        key = definition.key
        postKey = definition.postKey
        label = definition.label
        type = definition.type
        suffix = definition.suffix
        validators = definition.validators
        order = definition.order
        offerSeek = definition.offerSeek
        parentId = definition.parentId
        parentValues = definition.parentCode
        addingGroupId = definition.addingGroupId
        isMultiselect = definition.isMultiselect
    }

    private fun setNameKeyLabelAndIcon(name: String?, key: String?, label: String?, icon: String?) {
        this.name = name
        this.key = key
        // postKey starts out equal to key, so both branches of getKey give the same result until
        // postKey is reassigned.
        this.postKey = key
        this.label = label
        this.icon = icon
    }

    open fun clearValue() {
        // Clears to an empty string rather than null, and the setter empties displayValue as well.
        value = ""
    }

    fun getKeyInPostAd(): String? {
        return postKey
    }

    fun getKeyOrPostKey(isAdding: Boolean?): String? {
        // A null isAdding is treated like false and returns key.
        return (if (isAdding == true) postKey else key)
    }

    fun getKey(isAdding: Boolean?): String? {
        return if (isAdding == true) postKey else key
    }

    open fun setValue(map: Map<String, String>) {
        // A missing entry sets both properties to null, and displayValue then reads as an empty
        // string.
        this.value = map[""]
        this.displayValue = map[""]
    }

    constructor(key: String, label: String, icon: String?) {
        // The key also serves as the name.
        setNameKeyLabelAndIcon(key, key, label, icon)
    }

    constructor(name: String, key: String, label: String, icon: String?) {
        setNameKeyLabelAndIcon(name, key, label, icon)
    }

    constructor(name: String, key: String?, label: String?, icon: String?, isVisible: Boolean) {
        setNameKeyLabelAndIcon(name, key, label, icon)
        // Only this constructor sets visibility; the others leave isVisible true.
        this.isVisible = isVisible
    }

    companion object {

        const val FIELD_COURIER: String = "courier"
        const val MULTISELECT_DISPLAY_SEPARATOR: String = ", "
        const val TYPE_CHECKBOX: String = "checkbox"
        const val TYPE_CHECKBOXSINGLE: String = "checkboxsingle"
        const val TYPE_DATE: String = "date"
        const val TYPE_DEPENDENT: String = "dependent"
        const val TYPE_HIDDEN: String = "hidden"
        const val TYPE_INPUT: String = "input"
        const val TYPE_MULTICHOICE: String = "checkboxes"

        const val TYPE_PRICE: String = "price"
        const val TYPE_SALARY: String = "salary"
        const val TYPE_SELECT: String = "select"
        const val TYPE_YEAR: String = "year"
        const val VALIDATOR_KEY_REQUIRED: String = "required"
        private const val serialVersionUID = 3851837870085002348L
        private val VALIDATOR_REQUIRED = Pair(VALIDATOR_KEY_REQUIRED, "1")

        /**
         * Every call returns the same shared pair, which maps required to "1".
         */
        fun getRequiredValidator(): Pair<String, String> {
            return VALIDATOR_REQUIRED
        }
    }
}
