/*
 * Renders a header label above a scrollable list of nearby points, each tappable and reported back
 * through a callback with that point. PointPickerList turns the input list into lazy items,
 * placing a divider between consecutive rows, and PointPickerRow draws one point's label, address
 * with distance, and opening hours. The row's position decides its top padding, so the index
 * passed in must match the point's place in the list.
 */
package com.norravia.delivery.pointpicker.ui.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.P2
import com.norravia.design.core.compose.typography.P4
import com.norravia.design.core.compose.typography.bold
import com.norravia.ui.R

@Preview(showBackground = true)
@Composable
fun ListPreview() {
    // With an empty list only the header is drawn, because the lazy list gets no items.
    OlxTheme { PointPickerList(list = emptyList(), onItemClick = {}) }
}

@Composable
fun PointPickerList(
    list: List<NearByPoint>,
    onItemClick: (NearByPoint) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(tokens.global.backgroundGlobalPrimary)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.dlv_service_point_list_label).uppercase(),
            modifier = Modifier.padding(16.dp),
            style = bold(P4).copy(color = tokens.text.textGlobalSecondary.copy(alpha = 0.7f))
        )
        // weight(1f) gives the list the height left under the header, so long lists scroll inside
        // that space instead of growing past the column.
        LazyColumn(modifier = Modifier.weight(1f)) {
            // Items are added in list order, so three points produce five lazy items: row,
            // divider, row, divider, row.
            list.forEachIndexed { index, nearByPoint ->
                item {
                    // The lambda captures this iteration's point, so a tap reports the point shown
                    // in that row.
                    PointPickerRow(nearByPoint, index, onClick = { onItemClick(nearByPoint) })
                }
                // Separator between rows, none after the last one
                if (index != list.size -1){
                    item {
                        Divider()
                    }
                }
            }

        }
    }
}

@Composable
fun PointPickerRow(
    point: NearByPoint,
    index : Int,
    onClick: () -> Unit
) {
    // The first row has no top padding because the header above it already has 16dp of padding on
    // every side.
    val rowModifier =
        if (index == 0)
            Modifier.padding(start = 16.dp, end = 16.dp, top = 0.dp, bottom = 16.dp)
        else
            Modifier.padding(16.dp)

    // clickable comes before the row padding, so the padded area also responds to taps.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .then(rowModifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = point.label,
            style = P2.copy(color = tokens.text.textBrandPrimary)
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = point.address + " | " + point.formattedDistance,
            style = P4.copy(color = tokens.text.textGlobalSecondary),
        )
        Spacer(modifier = Modifier.height(4.dp))
        // The opening-hours caption and its value sit on consecutive lines with no spacer between
        // them.
        Text(
            text = stringResource(R.string.dlv_point_opening_hours),
            style = P4.copy(color = tokens.text.textGlobalSecondary),
        )
        Text(
            text = point.openingHours,
            style = P4.copy(color = tokens.text.textGlobalSecondary),
        )
    }
}
