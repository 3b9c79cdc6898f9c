package com.norravia.design.components.tag

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Empty slots; any color passed in goes unused.
 */
private val rejectedPreview1: @Composable (color: Color) -> Unit = {}

private val rejectedPreview2: @Composable (color: Color) -> Unit = {}
