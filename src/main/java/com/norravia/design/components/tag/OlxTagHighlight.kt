package com.norravia.design.components.tag

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Placeholder slots that ignore their color argument and emit no content.
 */
private val highlightPreview1: @Composable (color: Color) -> Unit = {}

private val highlightPreview2: @Composable (color: Color) -> Unit = {}
