/*
 * Renders a tag in the SECONDARY style; either slot may be null, and a null slot leaves that side
 * of the label empty.
 */
package com.norravia.design.components.tag

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier

private val secondaryPreview1: @Composable (color: Color) -> Unit = {}

private val secondaryPreview2: @Composable (color: Color) -> Unit = {}

@Composable
fun OlxTagSecondary(
    text: String,
    modifier: Modifier = Modifier,
    prefix: (@Composable (Color) -> Unit)? = {},
    suffix: (@Composable (Color) -> Unit)? = {},
) = OlxTag(
    text = text,
    type = OlxTagType.SECONDARY,
    modifier = modifier,
    prefix = prefix,
    suffix = suffix
)
