/*
 * Shows a vertical list of labelled choices, each a tappable row ending in a radio button, with a
 * divider after it. The chooser keeps no selection of its own: the caller passes selectedValue and
 * receives the tapped value through onValueSelected, so a row looks checked only once the caller
 * passes that value back.
 */
package com.norravia.listing.filters.compose.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxRadioButton
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p2

/**
 * Each pair is label to value: first is shown, second is compared with selectedValue and reported
 * on tap.
 */
@Composable
fun RadioChooser(
    modifier: Modifier = Modifier,
    items: List<Pair<String, String>> = emptyList(),
    selectedValue: String? = null,
    onValueSelected: ((value: String) -> Unit)? = null
) {
    Column(
        modifier = modifier.padding(vertical = 4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        items.forEach {
            // Matching is by value, so duplicate values mark several rows selected at once.
            val isSelected = selectedValue == it.second
            RadioChooserItem(
                item = it,
                selected = isSelected
            ) {
                // Fires even for the row that is already selected; with no callback the tap does
                // nothing.
                onValueSelected?.invoke(it.second)
            }
            Divider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = tokens.border.bordersGlobalTertiary
            )
        }
    }
}

@Composable
private fun RadioChooserItem(
    modifier: Modifier = Modifier,
    item: Pair<String, String>,
    selected: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    Row(
        modifier = modifier
            .clickable {
                // Clickable comes before padding, so the padded area also takes taps.
                onClick?.invoke()
            }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = item.first, style = p2.copy(color = tokens.text.textBrandPrimary))
        // Takes all spare width, pushing the radio button to the row's end.
        Spacer(modifier = Modifier.weight(1f))
        OlxRadioButton(selected = selected)
    }
}

@Composable
@Preview(showBackground = true)
fun RadioChooserPreview() {
    OlxTheme {
    }
}
