package com.norravia.design.components.tag

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Color-taking slots with empty bodies, so they draw nothing.
 */
private val tertiaryPreview1: @Composable (color: Color) -> Unit = {}

private val tertiaryPreview2: @Composable (color: Color) -> Unit = {}
