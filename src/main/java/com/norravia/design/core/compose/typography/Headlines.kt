/*
 * Defines four headline text styles in olxFont, shrinking from 40 sp to 20 sp, and a private
 * preview that renders all of them together.
 */
package com.norravia.design.core.compose.typography

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.norravia.design.core.compose.olxFont

public val h1: TextStyle = TextStyle(
    fontSize = 40.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = olxFont,
)
public val h2: TextStyle = TextStyle(
    fontSize = 32.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = olxFont,
)
/**
 * Unlike h1 and h2, h3 and h4 use SemiBold and set a line height only 2 sp above the font size.
 * For example, h3 sets 24 sp text on 26 sp lines.
 */
public val h3: TextStyle = TextStyle(
    fontSize = 24.sp,
    fontWeight = FontWeight.SemiBold,
    lineHeight = 26.sp,
    fontFamily = olxFont,
)
public val h4: TextStyle = TextStyle(
    fontSize = 20.sp,
    fontWeight = FontWeight.SemiBold,
    lineHeight = 22.sp,
    fontFamily = olxFont,
)

/**
 * Private, so it appears only in the IDE preview and cannot be called from other files.
 */
@Preview(widthDp = 1000)
@Composable
private fun Headlines() {
    // Passes property references rather than the style values.
    TextStyles(::h1, ::h2, ::h3, ::h4)
}
