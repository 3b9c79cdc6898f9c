/*
 * Draws a Material `Divider` with the design's defaults, 1 dp in the tertiary border token. The
 * caller may override the thickness, the colour and the modifier.
 */
package com.norravia.design.components

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.tokens

/**
 * Horizontal line in the theme's tertiary border color.
 */
@Composable
fun OlxDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = 1.dp,
    color: Color = tokens.border.bordersGlobalTertiary,
) {
    Divider(modifier = modifier, color = color, thickness = thickness)
}
