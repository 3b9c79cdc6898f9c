/*
 * Renders one location filter row: a selection chooser showing the field's display value, with a
 * divider below it. Tapping only calls onLocationClick and leaves the picking to the caller.
 * Clearing reports mutations through onFieldUpdate instead of changing the field here.
 */
package com.norravia.listing.filters.compose.fields

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.norravia.common.parameter.immutable.ImmutableParameterField
import com.norravia.design.components.OlxDivider
import com.norravia.design.components.OlxSelectionChooser
import com.norravia.listing.filters.compose.fieldKey
import com.norravia.listing.filters.data.FieldMutation
import com.norravia.ui.R

@Composable
fun LocationField(
    field: ImmutableParameterField,
    onLocationClick: () -> Unit,
    onFieldUpdate: (List<FieldMutation>) -> Unit,
) {
    // Stacks the chooser above the divider, starting at the top and aligned to the start edge.
    Column(
        Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The chooser's semantics node carries field.key as fieldKey, but the cleared keys below
        // are fixed names that do not depend on field.key.
        OlxSelectionChooser(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            chooserModifier = Modifier.semantics { fieldKey = field.key },
            label = stringResource(R.string.search_location),
            displayValue = field.displayValue,
            hintValue = stringResource(R.string.choose),
            onClick = { onLocationClick() },
            onClearClick = {
                // Clearing the location drops every location-related filter at once
                onFieldUpdate(
                    listOf(
                        FieldMutation.Clear("city_id"),
                        FieldMutation.Clear("region_id"),
                        FieldMutation.Clear("district_id"),
                        FieldMutation.Clear("distance"),
                    )
                )
            }
        )

        // Drawn after the chooser, so it sits beneath it and outside the chooser's padding.
        OlxDivider(thickness = 2.dp)
    }
}
