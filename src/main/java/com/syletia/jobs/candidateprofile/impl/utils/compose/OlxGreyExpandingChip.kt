package com.syletia.jobs.candidateprofile.impl.utils.compose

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
import com.norravia.design.core.compose.LocalOlxColors
import com.norravia.design.core.compose.typography.p3

/**
 * OlxGreyExpandChip
 *
 * This composable function represents a grey expandable chip.
 *
 * @param text The text to be displayed inside the chip.
 * @param modifier The modifier to be applied to the chip's layout parameters.
 * @param icon The resource ID of the icon to be displayed in the chip.
 * @param onExpandAction The action to be performed when the chip is clicked.
 */

@Composable
fun OlxGreyExpandChip(
    text: String,
    modifier: Modifier = Modifier,
    icon: Int,
    onExpandAction: () -> Unit = {},
) {
    // The fill is transparent and elevation is zero, so only the 1.dp grey border outlines the
    // chip against whatever lies behind it.
    Surface(
        modifier = modifier,
        shape = MaterialTheme.shapes.medium,
        color = Color.Transparent,
        contentColor = LocalOlxColors.current.olxGrey3Opaque,
        border = BorderStroke(1.dp, LocalOlxColors.current.olxGrey3Opaque),
        elevation = 0.dp,
    ) {
        // Padding comes before clickable, so the click area is the padded inner content. The outer
        // 12.dp by 6.dp band inside the border does not respond to taps.
        Row(
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 6.dp)
                .clickable(onClick = onExpandAction),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The trailing 8.dp padding keeps the icon from touching the text.
            Text(
                text = text,
                modifier = Modifier.padding(end = 8.dp),
                textAlign = TextAlign.Center,
                style = p3.copy(color = LocalOlxColors.current.olxCharcoal)
            )

            // Nothing in this icon is clickable on its own, and its content description is null,
            // so accessibility services skip it. Only the text describes the chip. The Row's
            // clickable covers the icon as well.
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(12.dp).align(Alignment.CenterVertically),
                tint = LocalOlxColors.current.olxCharcoal
            )
        }
    }
}
