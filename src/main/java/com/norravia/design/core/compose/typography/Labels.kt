/*
 * Defines two small label styles in olxFont, both Medium weight with 0.8 sp letter spacing, and a
 * private preview that shows them.
 */
package com.norravia.design.core.compose.typography

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.norravia.design.core.compose.olxFont

/**
 * The OpenType features smcp and c2sc turn lowercase and uppercase letters into small capitals, so
 * label text renders entirely in small caps.
 */
public val label1: TextStyle = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.Medium,
    letterSpacing = 0.8.sp,
    lineHeight = 18.sp,
    fontFamily = olxFont,
    fontFeatureSettings = "c2sc, smcp",
)

/**
 * The line height equals the 12 sp font size, so there is no extra leading, unlike label1's 18 sp
 * lines for 14 sp text.
 */
public val label2: TextStyle = TextStyle(
    fontSize = 12.sp,
    fontWeight = FontWeight.Medium,
    letterSpacing = 0.8.sp,
    lineHeight = 12.sp,
    fontFamily = olxFont,
    fontFeatureSettings = "c2sc, smcp",
)

@Preview(widthDp = 400)
@Composable
private fun Labels() {
    // Uses the same property-reference call as the headline preview.
    TextStyles(::label1, ::label2)
}
