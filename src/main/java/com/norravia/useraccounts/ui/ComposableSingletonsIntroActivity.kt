/*
 * Stores three fixed composable lambdas as object fields, so each one is created once and reused
 * wherever it is referenced.
 */
package com.norravia.useraccounts.ui

import androidx.compose.runtime.Composable
import com.norravia.useraccounts.data.TaxIdVerificationStatus

/**
 * Holds the composable lambdas of IntroActivity.kt as singletons.
 */
object `ComposableSingletons$IntroActivityKt` {
    // Empty composable content
    internal val lambda_1: @Composable () -> Unit = {}

    /**
     * Status is fixed to VERIFIED and both callbacks are empty, so the shown button does nothing
     * when clicked.
     */
    internal val lambda_2: @Composable () -> Unit = {
        VerificationStatusScreen(
            status = TaxIdVerificationStatus.VERIFIED,
            showButton = true,
            onRetry = {},
            onBack = {}
        )
    }

    internal val lambda_3: @Composable () -> Unit = {
        IntroScreen()
    }
}
