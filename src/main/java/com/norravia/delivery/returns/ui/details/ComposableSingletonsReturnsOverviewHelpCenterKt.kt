/*
 * Keeps one stored composable lambda that renders ReturnsOverviewHelpCenter with an empty
 * callback, so taps do nothing.
 */
package com.norravia.delivery.returns.ui.details

import androidx.compose.runtime.Composable

@Suppress("ObjectPropertyName")
object `ComposableSingletons$ReturnsOverviewHelpCenterKt` {
    @JvmField
    val `lambda-1`: @Composable () -> Unit = @Composable {
        ReturnsOverviewHelpCenter({})
    }
}
