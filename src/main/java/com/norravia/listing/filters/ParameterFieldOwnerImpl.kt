/*
 * Keeps one parameter field and the callbacks tied to it. Setting a field copies its visibility
 * into an observable flag. callOnChange passes the current field to every registered change
 * listener. clearField clears the field's value and then calls the single clear listener.
 */
package com.norravia.listing.filters

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.norravia.common.parameter.ApiParameterField
import com.norravia.common.parameter.ParameterFieldOwner

class ParameterFieldOwnerImpl : ParameterFieldOwner {
    /**
     * A set, so adding the same listener instance twice registers it once.
     */
    private val onChangeListeners = hashSetOf<(ApiParameterField?) -> Unit>()
    private var clearListener: ((ApiParameterField?) -> Unit)? = null
    private var paramField: ApiParameterField? = null
    override var fieldVisible by mutableStateOf(true)

    override fun addOnChangeListener(listener: (ApiParameterField?) -> Unit) {
        onChangeListeners.add(listener)
    }

    override fun callOnChange() {
        onChangeListeners.forEach { it.invoke(paramField) }
    }

    override fun clearField() {
        // With no field set, no value is cleared, but the clear listener still runs with null.
        paramField?.clearValue()
        clearListener?.invoke(paramField)
    }

    override fun getParameterField(): ApiParameterField? = paramField

    /**
     * Only one clear listener is kept, and each call replaces the previous one.
     */
    override fun setOnClearListener(listener: (ApiParameterField?) -> Unit) {
        clearListener = listener
    }

    override fun setParameterField(field: ApiParameterField) {
        paramField = field
        fieldVisible = field.visible
    }
}
