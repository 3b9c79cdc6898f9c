package com.norravia.design.components.tag

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Both preview slots take a color and draw nothing, so any caller passing them gets an empty slot
 * at no layout cost.
 */
private val disabledPreview1: @Composable (color: Color) -> Unit = {}

private val disabledPreview2: @Composable (color: Color) -> Unit = {}
