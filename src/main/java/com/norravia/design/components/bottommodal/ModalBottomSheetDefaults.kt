/*
 * Supplies modal bottom sheet defaults: a fixed elevation and a scrim color derived from the
 * active Material theme.
 */
package com.norravia.design.components.bottommodal

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object ModalBottomSheetDefaults {
    val Elevation = 16.dp

    /**
     * The getter is composable, so it can only be read during composition and the scrim follows
     * the current theme.
     */
    val scrimColor: Color
        @Composable
        @JvmName("getScrimColor")
        get() = MaterialTheme.colors.onSurface.copy(alpha = 0.32f)
}
