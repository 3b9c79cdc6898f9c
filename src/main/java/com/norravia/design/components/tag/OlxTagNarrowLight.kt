package com.norravia.design.components.tag

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Color-taking placeholders that produce no output.
 */
private val narrowLightPreview1: @Composable (color: Color) -> Unit = {}

private val narrowLightPreview2: @Composable (color: Color) -> Unit = {}
