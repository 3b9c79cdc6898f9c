package com.norravia.delivery.report.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A single instance of the preview lambda, reused so that recomposition does not allocate a new
 * one; key must stay unique among composable lambdas.
 */
@Suppress("FunctionName", "ktlint:standard:function-naming")
internal object ComposableSingletonsErrorScreenKt {
    @JvmField
    val `lambda-1` = composableLambdaInstance(
        key = 1024468870,
        tracked = false,
    ) @Composable {
        // Empty back callback, so nothing happens when go back is tapped.
        ErrorScreen(onClickGoBack = { })
    }
}
