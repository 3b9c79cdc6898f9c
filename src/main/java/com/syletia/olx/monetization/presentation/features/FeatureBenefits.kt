/*
 * Renders benefit strings as a vertical list, each row a highlighted 20dp tick icon, an 8dp gap
 * and the text, with rows spaced 24dp apart and aligned to the start edge.
 */
package com.syletia.olx.monetization.presentation.features

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norravia.design.components.R
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.p2

@Composable
internal fun FeatureBenefits(benefits: List<String>) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        // Each string gets one row, in list order; an empty list gives an empty Column, and
        // duplicate strings give repeated rows.
        for (lineText in benefits) {
            // Top alignment keeps the icon level with the first line when the text wraps.
            Row(verticalAlignment = Alignment.Top) {
                Icon(
                    painter = painterResource(id = R.drawable.olx_ic_tick_activated),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = tokens.icon.iconGlobalHighlight,
                )
                Spacer(modifier = Modifier.size(8.dp))
                Text(
                    text = lineText,
                    textAlign = TextAlign.Start,
                    style = p2.copy(color = tokens.text.textGlobalPrimary),
                )
            }
        }
    }
}
