package com.norravia.design.components.tag

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Shorthand for OlxTag with OlxTagType.NARROW_DARK; parameters are passed through unchanged in the
 * same order.
 */
@Composable
fun OlxTagNarrowDark(
    text: String,
    modifier: Modifier = Modifier,
    prefix: @Composable (Color) -> Unit = {},
    suffix: @Composable (Color) -> Unit = {},
) {
    OlxTag(
        text,
        OlxTagType.NARROW_DARK,
        modifier,
        prefix,
        suffix
    )
}
