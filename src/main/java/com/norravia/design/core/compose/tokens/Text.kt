/*
 * Holds the theme's nine text colors as one immutable value. Two instances with the same colors
 * are equal, and copy() can replace single colors.
 */
package com.norravia.design.core.compose.tokens

import androidx.compose.ui.graphics.Color

/**
 * Text color tokens.
 */
public data class Text(
    public val textBrandPrimary : Color,
    public val textBrandAlternative : Color,
    public val textGlobalPrimary : Color,
    public val textGlobalSecondary : Color,
    public val textGlobalDisabled : Color,
    public val textGlobalInverse : Color,
    public val textGlobalHighlight : Color,
    public val textGlobalError : Color,
    public val textBrandHighlight : Color,
) {
    // Older names of the secondary and disabled shades.
    val textBrandSecondary: Color get() = textGlobalSecondary
    /**
     * Like the other aliases, this getter stores nothing. It reads textGlobalSecondary on each
     * call, so a copy() that changes that color changes this alias as well.
     */
    val textGlobalHint: Color get() = textGlobalSecondary
    val textGlobalLight: Color get() = textGlobalSecondary
    /**
     * Follows textGlobalDisabled and has no color of its own.
     */
    val textActionQuaternaryDisabled: Color get() = textGlobalDisabled
}
