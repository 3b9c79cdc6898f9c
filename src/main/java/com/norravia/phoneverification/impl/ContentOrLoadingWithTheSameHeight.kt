/*
 * Crossfades between caller-supplied content and a centered progress indicator while keeping the
 * layout height steady. The content gets a size callback, and the height it reports is remembered
 * and reused for the loading box.
 */
package com.norravia.phoneverification.impl

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import com.norravia.design.components.OlxProgressIndicator

// Shows the progress indicator at the last reported height of the content.
@Composable
fun ContentOrLoadingWithTheSameHeight(
    loading: Boolean,
    content: @Composable (onSizeChanged: (IntSize) -> Unit) -> Unit,
) {
    // Starts at zero pixels, so loading before the content has ever reported a size gives a
    // zero-height box.
    var height by remember { mutableIntStateOf(0) }
    Crossfade(targetState = loading, label = "") {
        if (!it) {
            content { height = it.height }
        } else {
            // The stored pixel height is converted to dp with the current density so the box
            // matches the measured content.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(with(LocalDensity.current) { height.toDp() }),
                contentAlignment = Alignment.Center,
            ) {
                OlxProgressIndicator()
            }
        }
    }
}
