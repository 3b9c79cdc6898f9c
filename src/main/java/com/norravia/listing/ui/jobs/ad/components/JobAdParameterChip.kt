/*
 * Draws a rounded, outlined label for a job ad parameter, taking its background, border and text
 * colors from theme tokens. The caller's modifier applies to the outer surface only. A preview
 * sets two chips side by side to compare short and longer text.
 */
package com.norravia.listing.ui.jobs.ad.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.P5
import com.norravia.ui.common.PreviewLightDark

@Composable
fun JobAdParameterChip(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Center
) {
    Surface(
        modifier = modifier,
        shape = MaterialTheme.shapes.small,
        color = tokens.global.backgroundGlobalPrimary,
        border = BorderStroke(1.dp, tokens.border.bordersGlobalTertiary)
    ) {
        // This padding sits inside the 1 dp border, so the outline wraps the text plus 12 dp of
        // space on each side and 5 dp above and below.
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 5.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Blank text, whether empty or only whitespace, draws no Text, leaving a chip whose
            // size comes from padding and border alone.
            if (!text.isBlank()) {
                Text(
                    text = text,
                    textAlign = textAlign,
                    style = P5.copy(color = tokens.text.textGlobalSecondary)
                )
            }
        }
    }
}

@PreviewLightDark
@Composable
private fun PreviewJobAdParameterChip() {
    OlxTheme {
        Box {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each chip takes the width of its own text, so these two show different widths.
                JobAdParameterChip(text = "Chip")
                JobAdParameterChip(text = "Chip Chip Chip")
            }
        }
    }
}
