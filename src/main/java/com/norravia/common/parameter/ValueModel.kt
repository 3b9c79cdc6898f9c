/*
 * Pairs a display label with an optional stored value, and can be passed as a Parcelable or
 * serialized through Java or kotlinx serialization.
 */
package com.norravia.common.parameter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ValueModel(
    var label: String = "",
    var value: String? = null
) : java.io.Serializable, Parcelable {

    companion object {
        private const val serialVersionUID = -1302499792520525007L
    }

    /** The text shown for this value: its label, else the value. */
    val displayValue: String get() = toString()

    /**
     * Falls back to the value when the label is empty, so ValueModel("", "42") shows "42"; a null
     * value gives an empty string.
     */
    override fun toString(): String {
        return label.ifEmpty {
            value.orEmpty()
        }
    }

    /**
     * Equality and hash both use label and value, which is how ValueApiParameterField compares
     * option lists.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValueModel) return false

        if (label != other.label) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }
}
