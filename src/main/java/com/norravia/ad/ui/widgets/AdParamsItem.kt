package com.norravia.ad.ui.widgets

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * One chip of [AdParamsSection]: its text, its colour (the theme's when null) and an optional icon.
 */
internal data class AdParamsItem(
    val text: String,
    val color: Color? = null,
    val icon: Painter? = null,
)
