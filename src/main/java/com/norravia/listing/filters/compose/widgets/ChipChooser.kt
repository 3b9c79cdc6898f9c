/*
 * Renders a titled, horizontally scrolling row of toggleable chips built from label/value pairs,
 * with an optional underlined explanation link, an optional note below and a divider at the end.
 * Selection is not stored here: the caller passes `selectedValues` in, and each tap computes a new
 * list that goes back through `onValuesSelected`. The chip only shows `selectedValues` again once
 * the caller recomposes with the updated list. The private `ChipItem` draws one chip, and the
 * preview shows it unselected and selected.
 */
package com.norravia.listing.filters.compose.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p3
import com.norravia.design.core.compose.typography.p4

/**
 * In each pair of `items`, the first string is the chip's visible text and the second is the value
 * matched against `selectedValues`, so two items sharing a value highlight together.
 */
@Composable
@SuppressWarnings("LongParameterList")
fun ChipChooser(
    modifier: Modifier = Modifier,
    label: String? = null,
    items: List<Pair<String, String>> = listOf(),
    singleSelection: Boolean = true,
    selectedValues: List<String> = listOf(),
    explanationLabel: String? = null,
    bottomNote: String? = null,
    onExplanationClicked: (() -> Unit)? = null,
    onValuesSelected: ((List<String>) -> Unit)? = null
) {
    // The caller's `modifier` goes only on the inner column, so padding or sizing it adds never
    // reaches the trailing divider.
    Column {
        Column(modifier = modifier) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                if (label != null) {
                    Text(
                        text = label,
                        modifier = Modifier.padding(start = 16.dp, bottom = 12.dp),
                        style = p2.bold().copy(color = tokens.text.textBrandPrimary),
                    )
                }
                // The link appears only when both the text and its callback are given; a label
                // alone is dropped.
                if (explanationLabel != null && onExplanationClicked != null) {
                    val text = AnnotatedString(explanationLabel)
                    ClickableText(
                        text = text,
                        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
                        style = p3.copy(color = tokens.text.textBrandPrimary, textDecoration = TextDecoration.Underline),
                        onClick = {
                            onExplanationClicked()
                        }
                    )
                }
            }

            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // This 8dp spacer plus the row's 8dp item spacing gives a 16dp leading inset (8 +
                // 8), which lines up with the 16dp start padding of the label above.
                item { Spacer(modifier = Modifier.width(16.dp - 8.dp)) }

                items(items) { item ->
                    val (label, value) = item
                    ChipItem(
                        label = label,
                        selected = selectedValues.contains(value),
                        onValueChange = { isSelected ->
                            onValuesSelected?.let {
                                // In single mode, selecting replaces the whole list and
                                // deselecting clears it. For example, with [a] selected, tapping b
                                // gives [b], and tapping a gives [].
                                val values = if (singleSelection) {
                                    if (isSelected) listOf(value) else listOf()
                                } else {
                                    // In multi mode the value is added or removed from the current
                                    // list. For example, with [a] selected, tapping b gives [a,
                                    // b], and then tapping a gives [b].
                                    if (isSelected) selectedValues + value else selectedValues - value
                                }
                                it(values)
                            }
                        }
                    )
                }

                // This trailing spacer mirrors the leading one, so the last chip ends 16dp from
                // the edge.
                item { Spacer(modifier = Modifier.width(16.dp - 8.dp)) }
            }

            if (bottomNote != null) {
                Text(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp),
                    text = bottomNote,
                    style = p4,
                    color = tokens.text.textGlobalSecondary
                )
            }
        }

        // The divider sits outside the caller-modified column, so it is drawn even when the label,
        // link and note are all absent.
        WidgetDivider()
    }
}

@Composable
private fun ChipItem(
    label: String,
    selected: Boolean = false,
    onValueChange: (Boolean) -> Unit = {}
) {
    // Clipping before `toggleable` keeps the touch ripple inside the chip's rounded shape rather
    // than its bounding box.
    Surface(
        modifier = Modifier
            .clip(MaterialTheme.shapes.medium)
            .toggleable(
                value = selected,
                onValueChange = onValueChange
            ),
        shape = MaterialTheme.shapes.medium,
        color = if (selected) tokens.global.backgroundBrandSecondary else tokens.global.backgroundBrandTertiary
    ) {
        Text(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp),
            text = label,
            style = p2.copy(color = tokens.text.textBrandPrimary)
        )
    }
}

@Composable
@Preview(showBackground = true)
fun ChipItemPreview() {
    // The preview is wrapped in `OlxTheme` so that `tokens` and the typography styles resolve.
    OlxTheme {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            ChipItem(label = "Cars")
            ChipItem(label = "Cars", selected = true)
        }
    }
}
