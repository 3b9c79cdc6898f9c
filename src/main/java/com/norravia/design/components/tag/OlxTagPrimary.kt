package com.norravia.design.components.tag

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Both slots accept a color but emit no content.
 */
private val primaryPreview1: @Composable (color: Color) -> Unit = {}

private val primaryPreview2: @Composable (color: Color) -> Unit = {}
