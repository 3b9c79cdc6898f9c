/*
 * Lays out an ad's specialization strings as AdChip chips in a FlowRow, which starts a new line
 * when a row runs out of width.
 */
package com.norravia.listing.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The ad's specializations as chips, wrapping onto more lines as needed. */
@Composable
fun AdChipsSection(specializations: List<String>, modifier: Modifier = Modifier) {
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // One chip per entry, in list order. An empty list draws nothing.
        specializations.forEach { AdChip(it) }
    }
}
