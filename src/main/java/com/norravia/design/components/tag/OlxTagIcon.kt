/*
 * Draws a tinted, decorative tag icon whose default width and height come from the label2 text
 * size under the current screen density.
 */
package com.norravia.design.components.tag

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import com.norravia.design.core.compose.typography.label2

// Icon size follows the label2 font size.
@Composable
private fun ICON_SIZE() = with(LocalDensity.current) { label2.fontSize.toDp() }

/**
 * Both defaults call ICON_SIZE, so the icon is square unless one side is overridden; a 12sp font
 * at font scale 1 gives 12dp per side.
 */
@Composable
fun OlxTagIcon(
    painter: Painter,
    modifier: Modifier = Modifier,
    tint: Color,
    width: Dp = ICON_SIZE(),
    height: Dp = ICON_SIZE(),
) {
    // A null contentDescription marks the icon as decorative for accessibility, and the size is
    // chained after the caller's modifier.
    Icon(
        painter = painter,
        contentDescription = null,
        modifier = modifier.size(width, height),
        tint = tint
    )
}
