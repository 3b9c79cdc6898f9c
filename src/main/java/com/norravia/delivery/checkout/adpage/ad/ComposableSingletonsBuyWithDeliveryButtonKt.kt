/*
 * Holds reusable composable lambdas that render BuyWithDeliveryButton once with its first argument
 * true and once false, each paired with a lambda that wraps it in a Surface padded by 8 dp. The
 * wrapping lambdas read the button lambdas only when they run.
 */
package com.norravia.delivery.checkout.adpage.ad

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object `ComposableSingletons$BuyWithDeliveryButtonKt` {
    /**
     * The second argument is an empty lambda, so the button shows but triggers nothing.
     */
    internal val lambda_1: @Composable () -> Unit = {
        BuyWithDeliveryButton(true, {})
    }

    internal val lambda_2: @Composable () -> Unit = {
        Surface(Modifier.padding(8.dp), content = lambda_1)
    }

    internal val lambda_3: @Composable () -> Unit = {
        BuyWithDeliveryButton(false, {})
    }

    internal val lambda_4: @Composable () -> Unit = {
        Surface(Modifier.padding(8.dp), content = lambda_3)
    }
}
