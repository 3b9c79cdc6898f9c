package com.norravia.useraccounts.ui

import androidx.compose.runtime.Composable

/**
 * Holds the composable lambdas of TraderTypeContent.kt as singletons.
 */
object `ComposableSingletons$TraderTypeContentKt` {
    /**
     * Renders TraderTypeContent with its default arguments only.
     */
    internal val lambda_1: @Composable () -> Unit = {
        TraderTypeContent()
    }
}
