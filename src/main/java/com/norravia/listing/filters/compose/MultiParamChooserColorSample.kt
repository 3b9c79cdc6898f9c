/*
 * Shows MultiParamChooserScreen with six colour values and colour icons. The checked values live
 * in remembered state, which the check and reset callbacks replace; apply does nothing.
 */
package com.norravia.listing.filters.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.norravia.common.parameter.ValueModel

@Composable
fun MultiParamChooserColorSample() {
    // The initial entries match the second ValueModel argument of Green and Blue, not their
    // display labels.
    var selectedItems by remember { mutableStateOf(listOf("green", "blue")) }
    val list: List<ValueModel> = listOf(
        ValueModel("Red", "red"),
        ValueModel("Green", "green"),
        ValueModel("Blue", "blue"),
        ValueModel("Silver", "silver"),
        ValueModel("Gold", "gold"),
        ValueModel("Multicolor", "multicolor")
    )

    MultiParamChooserScreen(
        items = list,
        checkedItems = selectedItems,
        onCheckedChanged = { item, isSelected ->
            selectedItems = if (isSelected) {
                // Assigning a new list rather than mutating the old one lets the state change
                // trigger recomposition.
                selectedItems + item
            } else {
                // List minus drops only the first matching entry and returns an equal list when
                // none matches.
                selectedItems - item
            }
        },
        onResetClick = { selectedItems = emptyList() },
        onApplyClick = {},
        iconType = MultiParamChooserIconType.Color
    )
}
