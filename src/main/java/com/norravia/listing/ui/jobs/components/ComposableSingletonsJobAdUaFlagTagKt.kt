package com.norravia.listing.ui.jobs.components

import androidx.compose.runtime.Composable

// Shared composable content showing the UA flag tag with its default modifier.
object ComposableSingletonsJobAdUaFlagTagKt {
    /**
     * Holds one lambda instance so callers reuse it rather than building new content each time.
     */
    internal val lambda1: @Composable () -> Unit = {
        JobAdUaFlagTag()
    }
}
