/*
 * Stores two composable lambdas that call TraderInformation with the sample name "Alex".
 */
package com.norravia.delivery.returns.ui.details

import androidx.compose.runtime.Composable

@Suppress("ObjectPropertyName")
object `ComposableSingletons$TraderInformationKt` {
    @JvmField
    val `lambda-1`: @Composable () -> Unit = @Composable {
        TraderInformation(true, "Alex", "+48 000000000")
    }
    /**
     * Flips the first argument to false and passes null as the third, where `lambda-1` passes a
     * number string.
     */
    @JvmField
    val `lambda-2`: @Composable () -> Unit = @Composable {
        TraderInformation(false, "Alex", null)
    }
}
