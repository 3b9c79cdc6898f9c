/*
 * Gives summary rows a shared modifier: full width with 12 dp of padding above and below.
 */
package com.norravia.delivery.sectionflow.summary.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun Modifier.baseSummaryLine(): Modifier = this
    .fillMaxWidth()
    .padding(vertical = 12.dp)
