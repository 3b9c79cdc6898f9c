/*
 * Draws a full-width card using the hint background colour from LocalOlxColors. It uses the same
 * shape and padding as the other preference cards.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.preferences.compose.tab

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.norravia.design.core.compose.LocalOlxColors

@Composable
fun PreferencesCardHint() {
    // Padding is 16dp on start, top and end and zero at the bottom, matching the contract type
    // card's spacing.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp, top = 16.dp, end = 16.dp),
        shape = RoundedCornerShape(4.dp),
        backgroundColor = LocalOlxColors.current.olxBlueBgLight
    ) {
        Row {
        }
    }
}
