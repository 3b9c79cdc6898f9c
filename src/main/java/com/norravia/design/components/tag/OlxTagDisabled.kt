/*
 * Renders a tag in the DISABLED style, passing text, modifier and both slots through unchanged;
 * the slots default to empty.
 */
package com.norravia.design.components.tag

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier

private val disabledPreview1: @Composable (color: Color) -> Unit = {}

private val disabledPreview2: @Composable (color: Color) -> Unit = {}

@Composable
fun OlxTagDisabled(
    text: String,
    modifier: Modifier = Modifier,
    prefix: @Composable (Color) -> Unit = {},
    suffix: @Composable (Color) -> Unit = {},
) {
    // Naming the argument type selects the nullable-slot overload, which receives these non-null
    // slots as they are.
    OlxTag(
        text = text,
        type = OlxTagType.DISABLED,
        modifier = modifier,
        prefix = prefix,
        suffix = suffix
    )
}
