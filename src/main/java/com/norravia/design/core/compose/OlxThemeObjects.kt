package com.norravia.design.core.compose

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.norravia.design.core.compose.tokens.OlxTokens

/**
 * Semantic colors of the current theme, named by role, read from the theme's tokens.
 */
class OlxSemanticColors(
    val backgroundPrimary: Color,
    val backgroundSecondary: Color,
    val surfaceHigh: Color,
    val textPrimary: Color,
    val error: Color,
)

/**
 * Corner sets: soft (rounded) and sharp (square) shapes, each in small, medium and large.
 */
class OlxShapes(
    val soft: Shapes = Shapes(RoundedCornerShape(2.dp), RoundedCornerShape(4.dp), RoundedCornerShape(8.dp)),
    val sharp: Shapes = Shapes(RoundedCornerShape(0.dp), RoundedCornerShape(0.dp), RoundedCornerShape(0.dp)),
)

private val olxShapes = OlxShapes()

private val OlxTokens.semanticColors: OlxSemanticColors
    get() = OlxSemanticColors(
        backgroundPrimary = global.backgroundGlobalPrimary,
        backgroundSecondary = global.backgroundGlobalSecondary,
        surfaceHigh = global.backgroundGlobalSecondary,
        textPrimary = text.textGlobalPrimary,
        error = text.textGlobalError,
    )

/**
 * The theme's values for code that reads them as `OlxTheme.colors` and `OlxTheme.shapes`; read
 * inside OlxTheme.
 */
object OlxTheme {
    val colors: OlxSemanticColors
        @Composable get() = tokens.semanticColors

    val shapes: OlxShapes
        get() = olxShapes
}

/**
 * The theme's semantic colors as `OlxThemeColors.color`; read inside OlxTheme.
 */
object OlxThemeColors {
    val color: OlxSemanticColors
        @Composable get() = tokens.semanticColors
}
