/*
 * Fills the parent and shows or hides content with a horizontal slide by wrapping
 * AnimatedVisibility, with a flag that mirrors the slide direction.
 */
package com.norravia.location.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun SlidingVisibility(
    visible: Boolean,
    reverse: Boolean = false,
    label: String = "SlidingVisibility",
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    AnimatedVisibility(
        visible = visible,
        modifier = Modifier.fillMaxSize(),
        label = label,
        enter = slideInHorizontally(
            initialOffsetX = remember(reverse) { { if (reverse) -it else it } }
        ),
        exit = slideOutHorizontally(
            targetOffsetX = remember(reverse) { { if (!reverse) -it else it } }
        ),
        content = content,
    )
}
