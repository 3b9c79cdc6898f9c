/*
 * Builds the distance dropdown's content and marks the entry whose value equals the selected one.
 * Choosing an entry reports its value, then collapses the menu through the shared expanded state.
 */
package com.norravia.listing.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.norravia.common.parameter.ValueModel
import com.norravia.listing.ui.PopupMenuItem

/**
 * Content of the distance dropdown menu: emits one [PopupMenuItem] per distance value.
 */
internal class FilterBarDistanceMenuItems(
    private val distanceValues: List<ValueModel>,
    private val selectedDistanceValue: String?,
    private val onDistanceChange: (String) -> Unit,
    private val menuExpanded: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // A null item value is reported as an empty string, and an empty list emits no items.
        distanceValues.forEach { item ->
            PopupMenuItem(
                onClick = {
                    onDistanceChange(item.value ?: "")
                    menuExpanded.value = false
                },
                label = item.label,
                isSelected = item.value == selectedDistanceValue
            )
        }
    }
}
