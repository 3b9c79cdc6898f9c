/*
 * Keeps one stored composable lambda, built once with its object, that calls PaymentDetails with
 * no arguments.
 */
package com.norravia.delivery.returns.ui.confirmation

import androidx.compose.runtime.Composable

// ============================================================================
// Preview Composables
// ============================================================================

internal object `ComposableSingletons$PaymentDetailsKt` {

    internal val `lambda-1`: @Composable () -> Unit = @Composable {
        PaymentDetails()
    }
}
