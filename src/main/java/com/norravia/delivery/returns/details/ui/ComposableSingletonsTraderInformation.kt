/*
 * Holds two composable lambdas that render TraderInformation with the same fixed trader name.
 */
package com.norravia.delivery.returns.details.ui

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
object `ComposableSingletons$TraderInformationKt` {
    @JvmField
    var lambda_1: @Composable () -> Unit =
        {
            TraderInformation(
                fromLocalClient = true,
                traderName = "Jan",
                traderPhoneNumber = "+48 123456789",
            )
        }

    /**
     * Differs from lambda_1 by setting fromLocalClient to false and passing a null phone number,
     * so this lambda renders the case with no phone number.
     */
    @JvmField
    var lambda_2: @Composable () -> Unit =
        {
            TraderInformation(
                fromLocalClient = false,
                traderName = "Jan",
                traderPhoneNumber = null,
            )
        }
}
