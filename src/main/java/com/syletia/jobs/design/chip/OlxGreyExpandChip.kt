/*
 * Draws an outlined chip with a text label followed by a small icon, and runs a callback when the
 * content is tapped. Border, text and icon colours all come from the theme tokens returned by
 * getTokens(), so the chip follows the active theme.
 */
package com.syletia.jobs.design.chip

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.getTokens
import com.norravia.design.core.compose.typography.P3
import com.norravia.ui.common.PreviewLightDark

/**
 * icon is a drawable resource id that is passed to painterResource. onExpandAction defaults to a
 * no-op, so the chip can be shown without handling taps.
 */
@Composable
fun OlxGreyExpandChip(
    text: String,
    modifier: Modifier = Modifier,
    icon: Int,
    onExpandAction: () -> Unit = {},
) {
    // The fill is transparent, so only the 1dp brand-tertiary border marks the chip's outline.
    Surface(
        modifier = modifier,
        shape = MaterialTheme.shapes.medium,
        color = Color.Transparent,
        contentColor = getTokens().global.backgroundBrandTertiary,
        border = BorderStroke(1.dp, getTokens().global.backgroundBrandTertiary)
    ) {
        // Because clickable comes after padding, only the area inside the 12dp by 6dp padding
        // reacts to taps.
        Row(
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 6.dp)
                .clickable { onExpandAction.invoke() },
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
        ) {
            // The text style sets its own colour, which overrides the Surface's contentColor.
            Text(
                text = text,
                modifier = Modifier.padding(end = 8.dp),
                style = P3.copy(color = getTokens().text.textBrandPrimary), textAlign = TextAlign.Center
            )
            // The null contentDescription marks the icon as decorative. CenterVertically centres
            // only the icon, while the text keeps the Row's Top alignment.
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(12.dp).align(Alignment.CenterVertically),
                tint = getTokens().text.textBrandPrimary
            )
        }
    }
}

@PreviewLightDark
@Composable
fun OlxGreyExpandChipPreview() {
    OlxTheme {
    }
}
