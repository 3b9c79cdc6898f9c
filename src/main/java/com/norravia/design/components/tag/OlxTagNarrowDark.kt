/*
 * Renders a tag in the NARROW_DARK style, with empty slots unless the caller fills them.
 */
package com.norravia.design.components.tag

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier

private val narrowDarkPreview1: @Composable (color: Color) -> Unit = {}

private val narrowDarkPreview2: @Composable (color: Color) -> Unit = {}

@Composable
fun OlxTagNarrowDark(
    text: String,
    modifier: Modifier = Modifier,
    prefix: @Composable (Color) -> Unit = {},
    suffix: @Composable (Color) -> Unit = {},
) {
    // Positional arguments fit both overloads; Kotlin picks the one with non-null slot types
    // because it is the more specific.
    OlxTag(
        text,
        OlxTagType.NARROW_DARK,
        modifier,
        prefix,
        suffix
    )
}
