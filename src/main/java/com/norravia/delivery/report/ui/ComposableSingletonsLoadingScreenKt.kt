/*
 * Holds one reusable composable lambda, created once with a fixed key and tracked set to false,
 * that calls LoadingScreen with no arguments.
 */
package com.norravia.delivery.report.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("FunctionName", "ktlint:standard:function-naming")
internal object ComposableSingletonsLoadingScreenKt {
    @JvmField
    val `lambda-1` = composableLambdaInstance(
        key = 340926037,
        tracked = false,
    ) @Composable {
        LoadingScreen()
    }
}
