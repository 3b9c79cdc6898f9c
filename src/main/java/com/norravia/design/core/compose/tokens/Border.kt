/*
 * Groups nine border colors, brand and global, as one immutable internal value, and the data class
 * gives equality and copy for variants.
 */
package com.norravia.design.core.compose.tokens

import androidx.compose.ui.graphics.Color

internal data class Border(
    val bordersBrandPrimary: Color,
    val bordersBrandSecondary: Color,
    val bordersBrandAlternative: Color,
    val bordersGlobalPrimary: Color,
    val bordersGlobalSecondary: Color,
    val bordersGlobalTertiary: Color,
    val bordersGlobalInverse: Color,
    val bordersGlobalHighlight: Color,
    val bordersGlobalError: Color
)
