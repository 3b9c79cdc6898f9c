/*
 * Draws a full-width horizontal separator: an 8dp spacer, then a 2dp divider with 8dp top padding,
 * coloured by the design system's tertiary border token.
 */
package com.norravia.listing.filters.compose.widgets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.getTokens

@Composable
fun WidgetDivider() {
    // Together with the divider's 8dp top padding, this spacer leaves 16dp of empty space above
    // the line, while none is added below it.
    Spacer(modifier = Modifier.height(8.dp))
    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 0.dp, top = 8.dp, end = 0.dp),
        color = getTokens().border.bordersGlobalTertiary,
        thickness = 2.dp,
        startIndent = 0.dp
    )
}
