/*
 * Renders a tag in the REJECTED style; either slot may be null, and a null slot leaves that side
 * of the label empty.
 */
package com.norravia.design.components.tag

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier

private val rejectedPreview1: @Composable (color: Color) -> Unit = {}

private val rejectedPreview2: @Composable (color: Color) -> Unit = {}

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
