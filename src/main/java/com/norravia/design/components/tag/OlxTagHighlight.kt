/*
 * Renders a tag in the HIGHLIGHT style, passing text, modifier and both slots through unchanged;
 * the slots default to empty.
 */
package com.norravia.design.components.tag

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier

private val highlightPreview1: @Composable (color: Color) -> Unit = {}

private val highlightPreview2: @Composable (color: Color) -> Unit = {}

@Composable
fun OlxTagHighlight(
    text: String,
    modifier: Modifier = Modifier,
    prefix: @Composable (Color) -> Unit = {},
    suffix: @Composable (Color) -> Unit = {},
) {
    // The named type argument matches only the nullable-slot overload, so these slots go through
    // it.
    OlxTag(
        text = text,
        type = OlxTagType.HIGHLIGHT,
        modifier = modifier,
        prefix = prefix,
        suffix = suffix
    )
}
