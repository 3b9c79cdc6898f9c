/*
 * Shows a label and a checkbox at opposite ends of one row, with the checked state held by the
 * caller and every change reported through the one callback.
 */
package com.norravia.listing.filters.compose.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.norravia.design.components.OlxCheckbox
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p2

/** A labelled checkbox row; a tap anywhere on the row flips it. */
@Composable
fun CheckboxChooser(
    modifier: Modifier = Modifier,
    label: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // The clickable comes before the caller's modifier, so padding passed in lies inside the tap
    // area.
    Row(
        modifier = Modifier.clickable { onCheckedChange(!checked) }.then(modifier),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = label, style = p2.copy(color = tokens.text.textBrandPrimary))
        // The weighted spacer takes the free width, pushing the checkbox to the row's end.
        Spacer(modifier = Modifier.weight(1f))
        OlxCheckbox(checked = checked, onCheckedChange = onCheckedChange)
    }
}
