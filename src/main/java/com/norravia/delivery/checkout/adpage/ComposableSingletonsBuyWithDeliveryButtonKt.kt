/*
 * Holds fixed composable lambdas that render BuyWithDeliveryButton with a no-op click handler,
 * once with the hint shown and once without, and wrap each one in a Surface padded by 8dp.
 */
package com.norravia.delivery.checkout.adpage

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsBuyWithDeliveryButtonKt {

    internal val `lambda-1`: @Composable () -> Unit = {
        BuyWithDeliveryButton(
            showHint = true,
            onClick = {}
        )
    }

    /**
     * Passes `lambda-1` as content, so it relies on `lambda-1` being declared, and therefore
     * initialized, above it in this object.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        Surface(modifier = Modifier.padding(8.dp), content = `lambda-1`)
    }

    internal val `lambda-3`: @Composable () -> Unit = {
        BuyWithDeliveryButton(
            showHint = false,
            onClick = {}
        )
    }

    internal val `lambda-4`: @Composable () -> Unit = {
        Surface(modifier = Modifier.padding(8.dp), content = `lambda-3`)
    }
}
