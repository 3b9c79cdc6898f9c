package com.norravia.design.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Draws a line of [width] along the bottom edge, over the content, like a text field's indicator.
 */
internal fun Modifier.drawIndicatorLine(color: Color, width: Dp = 2.dp): Modifier = drawWithContent {
    drawContent()
    val stroke = width.toPx()
    val y = size.height - stroke / 2
    drawLine(color = color, start = Offset(0f, y), end = Offset(size.width, y), strokeWidth = stroke)
}
