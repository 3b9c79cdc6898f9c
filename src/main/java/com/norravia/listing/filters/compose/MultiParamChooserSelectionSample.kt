/*
 * Shows MultiParamChooserScreen with four text values, two checked at first, and no icon type. The
 * check and reset callbacks update remembered selection state; apply does nothing.
 */
package com.norravia.listing.filters.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.norravia.common.parameter.ValueModel

@Composable
fun MultiParamChooserSelectionSample() {
    var selectedItems by remember { mutableStateOf(listOf("One", "Three")) }

    // Label and value are the same string, so checked entries read exactly as shown.
    val list: List<ValueModel> =
        listOf("One", "Two", "Three", "Four").map { ValueModel(it, it) }

    MultiParamChooserScreen(
        items = list,
        checkedItems = selectedItems,
        onCheckedChanged = { item, isSelected ->
            selectedItems = if (isSelected) {
                // Adds to a new list so the state write causes recomposition.
                selectedItems + item
            } else {
                selectedItems - item
            }
        },
        onResetClick = { selectedItems = emptyList() },
        onApplyClick = {}
    )
}
