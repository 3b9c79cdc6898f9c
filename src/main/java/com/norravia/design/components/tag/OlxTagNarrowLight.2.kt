package com.norravia.design.components.tag

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Fixes the type to NARROW_LIGHT and passes every other argument to OlxTag unchanged; prefix and
 * suffix default to empty slots.
 */
@Composable
fun OlxTagNarrowLight(
    text: String,
    modifier: Modifier = Modifier,
    prefix: (@Composable (Color) -> Unit)? = {},
    suffix: (@Composable (Color) -> Unit)? = {},
) = OlxTag(
    text = text,
    type = OlxTagType.NARROW_LIGHT,
    modifier = modifier,
    prefix = prefix,
    suffix = suffix
)
