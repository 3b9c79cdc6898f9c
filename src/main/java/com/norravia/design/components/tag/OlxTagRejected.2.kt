package com.norravia.design.components.tag

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Fixes the type to REJECTED and forwards text, modifier, prefix and suffix to OlxTag as given.
 */
@Composable
fun OlxTagRejected(
    text: String,
    modifier: Modifier = Modifier,
    prefix: (@Composable (Color) -> Unit)? = {},
    suffix: (@Composable (Color) -> Unit)? = {},
) = OlxTag(
    text = text,
    type = OlxTagType.REJECTED,
    modifier = modifier,
    prefix = prefix,
    suffix = suffix
)
