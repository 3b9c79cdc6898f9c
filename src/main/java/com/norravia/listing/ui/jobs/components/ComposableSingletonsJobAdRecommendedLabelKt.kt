package com.norravia.listing.ui.jobs.components

import androidx.compose.runtime.Composable

// Shared composable content showing the recommended label with its default modifier.
object ComposableSingletonsJobAdRecommendedLabelKt {
    /**
     * Holds one lambda instance so callers reuse it rather than building new content each time.
     */
    internal val lambda1: @Composable () -> Unit = {
        JobAdRecommendedLabel()
    }
}
