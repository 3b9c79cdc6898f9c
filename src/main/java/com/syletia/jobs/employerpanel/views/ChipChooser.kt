/*
 * Renders a labeled, horizontally scrolling row of toggleable chips and reports each change as a
 * whole new selection list. ChipChooser places the label above the private ChipItems row, and each
 * ChipItem draws one chip. The chooser holds no selection state of its own: a toggle shows only
 * after the caller passes the list from onItemsSelected back in as selectedItems.
 */
package com.syletia.jobs.employerpanel.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p2
import com.norravia.ui.common.PreviewLightDark
import com.syletia.jobs.employerpanel.views.model.ChoiceOption

@Composable
fun ChipChooser(
    modifier: Modifier = Modifier,
    label: String? = null,
    singleSelection: Boolean = true,
    items: List<ChoiceOption> = listOf(),
    selectedItems: List<ChoiceOption> = listOf(),
    onItemsSelected: (List<ChoiceOption>) -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SectionLabel(
            modifier = Modifier.padding(start = 16.dp),
            label = label
        )
        ChipItems(
            singleSelection = singleSelection,
            items = items,
            selectedItems = selectedItems,
            onItemsSelected = onItemsSelected,
        )
    }
}


@PreviewLightDark
@Composable
internal fun ChipChooserPreview() {
    // Only the label is given, so the chip row in this preview holds just its two spacers.
    OlxTheme {
        ChipChooser(
            label = "Select items",
        )
    }
}

@Composable
internal fun ChipItem(
    label: String,
    selected: Boolean = false,
    onValueChange: (Boolean) -> Unit = {}
) {
    // Only the background marks selection; the text color is the same in both states.
    val backgroundColor = if (selected) tokens.global.backgroundBrandSecondary
    else tokens.global.backgroundBrandTertiary
    Surface(
        modifier = Modifier
            .clip(MaterialTheme.shapes.medium)
            .toggleable(
                value = selected,
                onValueChange = onValueChange
            ),
        shape = MaterialTheme.shapes.medium,
        color = backgroundColor,
    ) {
        Text(
            text = label,
            modifier = Modifier.padding(vertical = 8.dp, horizontal = 16.dp),
            style = p2.copy(color = tokens.text.textBrandPrimary)
        )
    }
}

@Composable
private fun ChipItems(
    singleSelection: Boolean,
    items: List<ChoiceOption>,
    selectedItems: List<ChoiceOption>,
    onItemsSelected: (List<ChoiceOption>) -> Unit
) {
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {

        // The spacedBy gap also applies next to this spacer, so the first chip starts 8 + 8 = 16dp
        // from the edge, in line with the label's 16dp start padding.
        item {
            // leading spacer
            Spacer(modifier = Modifier.width(8.dp))
        }
        // The selected flag and the removal below both rely on ChoiceOption equality.
        items(items) { item ->
            ChipItem(
                label = item.text,
                selected = selectedItems.contains(item),
                onValueChange = { selected ->
                    val newSelectedItems = if (singleSelection) {
                        // In single mode, turning a chip on replaces the whole selection, so [A]
                        // becomes [B] when B is tapped, and turning it off clears everything.
                        if (selected) listOf(item) else emptyList()
                    } else {
                        // In multi mode, [A, B] with A turned off gives [B], and [A] with C turned
                        // on gives [A, C].
                        if (selected) selectedItems + item else selectedItems - item
                    }
                    onItemsSelected(newSelectedItems)

                }
            )
        }
        item {
            // trailing spacer
            Spacer(modifier = Modifier.width(8.dp))
        }

    }
}
