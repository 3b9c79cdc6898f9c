/*
 * Draws an optional round item icon from a string, showing nothing when the string gives no
 * painter.
 */
package com.norravia.listing.filters.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun MultiParamChooserItemIcon(icon: String?) {
    // The early return emits no Image, so no 24 dp space is kept for a missing icon.
    val painter = icon.toPainter() ?: return
    // The border is drawn on the same circle as the clip, in grey at 30% alpha.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier
            .size(24.dp)
            .clip(CircleShape)
            .border(1.dp, Color.Gray.copy(alpha = 0.3f), CircleShape),
    )
}
