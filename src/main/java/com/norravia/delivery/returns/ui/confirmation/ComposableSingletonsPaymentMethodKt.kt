/*
 * Keeps one stored composable lambda, built once with its object, that calls PaymentMethod with
 * the fixed text "BLIK, Bank transfer".
 */
package com.norravia.delivery.returns.ui.confirmation

import androidx.compose.runtime.Composable

// ============================================================================
// Preview Composables
// ============================================================================

internal object `ComposableSingletons$PaymentMethodKt` {

    internal val `lambda-1`: @Composable () -> Unit = @Composable {
        PaymentMethod("BLIK, Bank transfer")
    }
}
