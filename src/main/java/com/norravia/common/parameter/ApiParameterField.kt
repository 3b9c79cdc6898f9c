/*
 * Defines the shared editable state of a search parameter field, which is both parcelable and
 * serializable, with a nested scope enum mapped from its string form.
 */
package com.norravia.common.parameter

import android.os.Parcelable
import java.io.Serializable

sealed interface ApiParameterField : Parcelable, Serializable {

    val key: String

    var global: Boolean

    var label: String

    var scopeType: ScopeType?

    var type: ParameterType

    var unit: String?

    var visible: Boolean

    var value: String?

    var defaultValue: String?

    var order: Int

    val copy: ApiParameterField

    /**
     * Clears to an empty string, not to null.
     */
    fun clearValue() {
        value = ""
    }

    /**
     * Shared metadata is copied first and copyTo runs last, so the value is copied through
     * whatever copyTo does for the receiver's type. label, visible and defaultValue are not copied
     * here.
     */
    fun copyAllFieldTo(copy: ApiParameterField) {
        copy.unit = unit
        copy.type = type
        copy.scopeType = scopeType
        copy.order = order
        copy.global = global
        copyTo(copy)
    }

    fun hasEqualsValues(parameterField: ApiParameterField): Boolean {
        return true
    }

    fun copyTo(parameterField: ApiParameterField) {
        parameterField.value = value
    }

    enum class ScopeType(val value: String) {
        OFFER(value = "offer"),
        SEEK(value = "seek");

        companion object {
            /**
             * Returns null for a null or unknown string.
             */
            fun withValue(value: String?) = entries.firstOrNull { it.value == value }
        }
    }
}
