/*
 * Holds a category-selection parameter: the chosen category id in value, its shown text in
 * displayValue, and the ancestor categories in parentsList as pairs of strings. writeToParcel and
 * CREATOR handle the fields one by one, so the two must write and read in exactly the same order.
 * copyTo moves the category-specific fields only between two instances of this class.
 */
package com.norravia.common.parameter

import android.os.Parcel
import android.os.Parcelable

class CategoryApiParameterField(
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
    var displayValue: String? = null,
    var parentsList: List<Pair<String, String>> = emptyList(),
) : ApiParameterField, Parcelable {


    /**
     * Takes the first element of the last pair in parentsList, and is null when the list is empty.
     */
    val parentCategoryId: String?
        get() = parentsList.lastOrNull()?.first

    /**
     * Both a null value and the all-items id "0" count as no category chosen.
     */
    val isCategorySet: Boolean
        get() = value != null && value != DEFAULT_ALL_ITEMS_CATEGORY_ID

    /**
     * Resets to the all-items state, so afterwards isCategorySet is false and parentCategoryId is
     * null.
     */
    override fun clearValue() {
        super.clearValue()
        parentsList = emptyList()
        value = "0"
        displayValue = ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(type.name)
        dest.writeString(label)
        dest.writeString(value)
        // scopeType is nullable, so a 1 or 0 flag comes before its name, and CREATOR reads the
        // name only when the flag is not 0.
        scopeType?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: dest.writeInt(0)
        dest.writeString(unit)
        dest.writeInt(order)
        dest.writeInt(if (visible) 1 else 0)
        dest.writeInt(if (global) 1 else 0)
        dest.writeString(defaultValue)
        dest.writeString(displayValue)
        // The count is written first, then each pair as a Serializable, which kotlin.Pair
        // implements.
        dest.writeInt(parentsList.size)
        parentsList.forEach {
            dest.writeSerializable(it)
        }
    }

    companion object {
        private const val serialVersionUID: Long = -87L
        /**
         * Equals the literal "0" that clearValue writes into value.
         */
        const val DEFAULT_ALL_ITEMS_CATEGORY_ID = "0"

        @JvmField
        val CREATOR: Parcelable.Creator<CategoryApiParameterField> =
            object : Parcelable.Creator<CategoryApiParameterField> {
                override fun createFromParcel(source: Parcel): CategoryApiParameterField {
                    val key: String? = source.readString()
                    // key, type and label are read with !!, so a null in those slots throws, and
                    // so does a type name with no matching enum constant.
                    return CategoryApiParameterField(key!!).apply {
                        type = ParameterType.valueOf(source.readString()!!)
                        label = source.readString()!!
                        value = source.readString()
                        scopeType = if (source.readInt() == 0) {
                            null
                        } else {
                            ApiParameterField.ScopeType.valueOf(source.readString()!!)
                        }
                        unit = source.readString()
                        order = source.readInt()
                        visible = source.readInt() != 0
                        global = source.readInt() != 0
                        defaultValue = source.readString()
                        displayValue = source.readString()
                        // A count of zero or less gives an empty list; otherwise that many pairs
                        // are read, so a count of 2 reads two pairs in the order they were
                        // written.
                        parentsList = kotlin.collections.ArrayList(source
                            .readInt().takeIf {
                                it > 0
                            }?.let { parentsListSize ->
                                mutableListOf<Pair<String, String>>().apply {
                                    repeat(parentsListSize) {
                                        add(source.readSerializable() as Pair<String, String>)
                                    }
                                }
                            } ?: mutableListOf())
                    }
                }

                override fun newArray(size: Int) = arrayOfNulls<CategoryApiParameterField>(size)
            }
    }

    override fun copyAllFieldTo(field: ApiParameterField) {
        super.copyAllFieldTo(field)
    }

    /**
     * Does nothing when the target is any other kind of ApiParameterField; otherwise the target
     * gets this same parentsList instance, not a copy.
     */
    override fun copyTo(parameterField: ApiParameterField) {
        if (parameterField is CategoryApiParameterField) {
            super.copyTo(parameterField)
            parameterField.parentsList = this.parentsList
            parameterField.displayValue = this.displayValue
        }
    }

    /**
     * Builds a new instance with the same key and fills it through copyAllFieldTo, which here only
     * forwards to the inherited implementation.
     */
    override val copy: ApiParameterField get() {
        val field = CategoryApiParameterField(key = key)
        copyAllFieldTo(field)
        return field
    }

    override fun hasEqualsValues(field: ApiParameterField): Boolean {
        return super.hasEqualsValues(field)
    }

}
