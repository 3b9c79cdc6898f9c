/*
 * Holds two shared composable lambdas for the cost section's loading indicator: lambda1 shows it
 * bare, and lambda2 passes lambda1 as the content of a Surface.
 */
package com.norravia.delivery.checkout.adpage.cost

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal object ComposableSingletonsCostSectionLoadingIndicator {
    val lambda1: @Composable () -> Unit = {
        CostSectionLoadingIndicatorLambda1()
    }

    val lambda2: @Composable () -> Unit = {
        Surface(content = lambda1)
    }
}
