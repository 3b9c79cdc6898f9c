/*
 * Shows or hides content with a fade-in and fade-out, wrapping AnimatedVisibility so callers only
 * toggle the visible flag.
 */
package com.norravia.delivery.sectionflow

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable

@Composable
internal fun FadingVisibility(
    visible: Boolean,
    content: @Composable () -> Unit,
) {
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        content()
    }
}
