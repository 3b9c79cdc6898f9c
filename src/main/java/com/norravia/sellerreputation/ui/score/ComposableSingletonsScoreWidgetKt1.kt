/*
 * Holds a shared composable wrapper that ignores the score state and the optional callback, and
 * simply invokes the content passed to it.
 */
package com.norravia.sellerreputation.ui.score

import androidx.compose.runtime.Composable
import com.norravia.sellerreputation.score.ScoreState

internal object ComposableSingletonsScoreWidgetKt1 {
    // Default wrapper: renders the widget content unchanged
    val lambda1: @Composable (ScoreState, (() -> Unit)?, @Composable () -> Unit) -> Unit =
        { _, _, widgetContent ->
            widgetContent()
        }
}
