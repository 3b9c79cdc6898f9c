/*
 * Holds the chooser's state: the field is read from saved state on each access, and the checked
 * values are kept in an observable list that is filled once from that field. Applying copies the
 * list into the field as read at that moment and returns it.
 */
package com.norravia.listing.filters

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.norravia.common.parameter.ValueApiParameterField
import com.norravia.common.parameter.ValueModel

class MultiParamChooserViewModel(
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    val field: ValueApiParameterField?
        get() = savedStateHandle.get<ValueApiParameterField>(KEY_FIELD)

    /**
     * Lazy, so the list is seeded from the field only on first access.
     */
    val selectedValues: SnapshotStateList<String> by lazy { mutableStateListOf<String>().apply { addAll(field?.selectedValues ?: emptyList()) } }

    /**
     * Throws if saved state holds no field.
     */
    val allowedValues: List<ValueModel>
        get() = requireNotNull(this.field).allowedValues

    fun applySelectedValues(): ValueApiParameterField? {
        val currentField = field
        currentField?.selectedValues = selectedValues.toMutableList()
        return currentField
    }

    companion object {
        const val KEY_FIELD = "field"
    }
}
