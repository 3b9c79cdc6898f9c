package com.norravia.design.components.tag

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Placeholders that ignore their color and render nothing.
 */
private val secondaryPreview1: @Composable (color: Color) -> Unit = {}

private val secondaryPreview2: @Composable (color: Color) -> Unit = {}
