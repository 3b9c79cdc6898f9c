/*
 * Renders a tag in the DISCOUNT style, passing text, modifier and both slots through unchanged;
 * with the default empty slots only the label shows.
 */
package com.norravia.design.components.tag

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier

private val discountPreview1: @Composable (color: Color) -> Unit = {}

private val discountPreview2: @Composable (color: Color) -> Unit = {}

@Composable
fun OlxTagDiscount(
    text: String,
    modifier: Modifier = Modifier,
    prefix: @Composable (Color) -> Unit = {},
    suffix: @Composable (Color) -> Unit = {},
) {
    // The named type argument matches only the nullable-slot overload.
    OlxTag(
        text = text,
        type = OlxTagType.DISCOUNT,
        modifier = modifier,
        prefix = prefix,
        suffix = suffix
    )
}
