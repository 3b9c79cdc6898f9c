package com.norravia.design.components.tag

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Empty color-taking slots; passing either renders nothing regardless of the color given.
 */
private val discountPreview1: @Composable (color: Color) -> Unit = {}

private val discountPreview2: @Composable (color: Color) -> Unit = {}
