package com.norravia.design.components.tag

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Empty slots; the color argument is ignored and nothing is drawn.
 */
private val narrowDarkPreview1: @Composable (color: Color) -> Unit = {}

private val narrowDarkPreview2: @Composable (color: Color) -> Unit = {}
