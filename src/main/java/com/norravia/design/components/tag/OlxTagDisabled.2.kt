package com.norravia.design.components.tag

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Disabled variant of OlxTag. The prefix and suffix slots receive a Color, and both default to
 * empty.
 */
@Composable
fun OlxTagDisabled(
    text: String,
    modifier: Modifier = Modifier,
    prefix: @Composable (Color) -> Unit = {},
    suffix: @Composable (Color) -> Unit = {},
) {
    // Only the type differs between the tag wrappers, so styling stays inside OlxTag.
    OlxTag(
        text = text,
        type = OlxTagType.DISABLED,
        modifier = modifier,
        prefix = prefix,
        suffix = suffix
    )
}
