/*
 * Renders a tag in the NARROW_LIGHT style with nullable slots: passing null leaves that side
 * empty, and omitting a slot gives the same empty result.
 */
package com.norravia.design.components.tag

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier

private val narrowLightPreview1: @Composable (color: Color) -> Unit = {}

private val narrowLightPreview2: @Composable (color: Color) -> Unit = {}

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
