/*
 * Renders a right-aligned row of toggle chips, one per TextSpanStyleType entry, whose checked
 * state comes from three caller-held booleans. A click only reports that chip's style type through
 * onStyleClick, so the caller must update its state for the chip to change.
 */
package com.syletia.jobs.jobposting.description.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.ui.common.PreviewLightDark
import com.syletia.jobs.jobposting.description.ui.model.TextSpanStyleType

@Composable
fun TextStyleChipRow(
    modifier: Modifier = Modifier,
    boldChipState: Boolean,
    italicChipState: Boolean,
    bulletListState: Boolean,
    onStyleClick: (TextSpanStyleType) -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top,
    ) {
        // Chips appear in the enum's declaration order, and a new entry needs its own branch
        // because this when is an exhaustive expression.
        TextSpanStyleType.entries.forEach { item ->
            val isSelected = when (item) {
                TextSpanStyleType.BOLD -> boldChipState
                TextSpanStyleType.ITALIC -> italicChipState
                TextSpanStyleType.BULLET_LIST -> bulletListState
            }

            // Horizontal padding of 2.dp on each side leaves 4.dp between neighbouring chips.
            TextStyleChip(
                checked = isSelected,
                modifier = Modifier.padding(horizontal = 2.dp),
                label = item.label,
                onClick = { onStyleClick(item) },
            )
        }
    }
}

/**
 * Shows every chip unchecked.
 */
@PreviewLightDark
@Composable
private fun RichTextChipRowPreview() {
    OlxTheme {
        TextStyleChipRow(
            boldChipState = false,
            italicChipState = false,
            bulletListState = false,
            onStyleClick = {},
        )
    }
}

/**
 * Shows every chip checked, for comparing the selected look.
 */
@PreviewLightDark
@Composable
private fun RichTextChipRowPreviewEnabled() {
    OlxTheme {
        TextStyleChipRow(
            boldChipState = true,
            italicChipState = true,
            bulletListState = true,
            onStyleClick = {},
        )
    }
}
