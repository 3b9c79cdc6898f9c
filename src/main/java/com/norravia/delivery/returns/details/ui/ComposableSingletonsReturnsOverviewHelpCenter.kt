/*
 * Holds a single composable lambda that renders ReturnsOverviewHelpCenter with a help center click
 * handler that does nothing.
 */
package com.norravia.delivery.returns.details.ui

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
object `ComposableSingletons$ReturnsOverviewHelpCenterKt` {
    @JvmField
    var lambda_1: @Composable () -> Unit =
        {
            ReturnsOverviewHelpCenter(
                onCustomerHelpCenterClick = {},
            )
        }
}
