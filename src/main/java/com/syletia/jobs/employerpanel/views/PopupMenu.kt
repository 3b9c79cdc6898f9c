/*
 * Shows the current choice as tappable text that opens a dropdown of all items, reports a pick
 * through a callback and then closes. The open flag is local state, but the selection belongs to
 * the caller, who must pass the picked item back as selectedItem for the text and highlight to
 * change.
 */
package com.syletia.jobs.employerpanel.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.common.PreviewLightDark
import com.syletia.jobs.employerpanel.views.model.ChoiceOption

@Composable
fun PopupMenu(
    modifier: Modifier = Modifier,
    items: List<ChoiceOption> = listOf(),
    selectedItem: ChoiceOption,
    onItemSelected: (ChoiceOption) -> Unit = { }
) {
    // Remembered, so it keeps its value across recompositions and starts closed.
    var expanded by remember { mutableStateOf(false) }
    Box(
        modifier = modifier.padding(8.dp)
    ) {
        Text(
            text = selectedItem.text,
            modifier = Modifier.clickable { expanded = true }
        )
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            offset = DpOffset(8.dp, 2.dp)
        ) {
            items.forEach { item ->
                PopupMenuItem(
                    text = item.text,
                    selected = item == selectedItem,
                    onClick = {
                        onItemSelected(item)
                        expanded = false
                    },
                )
            }
        }
    }
}

@PreviewLightDark()
@Composable
fun PopupMenuPreview() {
    OlxTheme {
        // Items is left at its empty default, so the menu opens with no entries.
        PopupMenu(selectedItem = ChoiceOption(name = "Option", text = "Option"))
    }
}
