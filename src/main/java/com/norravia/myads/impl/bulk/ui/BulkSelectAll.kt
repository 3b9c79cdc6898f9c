/*
 * Renders a row with a checkbox followed by a text label. The checkbox state comes from the
 * caller, and each toggle goes straight to onChecked. The label depends only on checked, so an
 * indeterminate box that is not checked still reads as select all.
 */
package com.norravia.myads.impl.bulk.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norravia.design.components.OlxCheckbox
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p2
import com.norravia.ui.R

@Composable
fun BulkSelectAll(
    modifier: Modifier = Modifier,
    checked: Boolean,
    indeterminate: Boolean,
    onChecked: (Boolean) -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Nothing here keeps state, so the box only changes once the caller passes a new checked
        // value.
        OlxCheckbox(
            checked = checked,
            onCheckedChange = onChecked,
            indeterminate = indeterminate,
        )
        // Weight 1F gives the label the rest of the row's width, and its start padding puts 16dp
        // between it and the checkbox.
        Text(
            modifier = Modifier
                .weight(1F)
                .padding(
                    start = 16.dp
                ),
            text = stringResource(
                if (checked) {
                    R.string.my_ads_bulk_clear_selection
                } else {
                    R.string.my_ads_bulk_select_all
                }
            ),
            style = p2.copy(
                color = tokens.text.textGlobalPrimary,
            ),
        )
    }
}
