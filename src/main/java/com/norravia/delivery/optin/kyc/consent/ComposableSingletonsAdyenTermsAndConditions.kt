/*
 * Builds two composable lambdas: lambda_1 draws AdyenTermsAndConditions with the opener shown, an
 * unchecked consent whose callback does nothing, and one linked word in its text; lambda_2 wraps
 * lambda_1 in a material Surface.
 */
package com.norravia.delivery.optin.kyc.consent

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$AdyenTermsAndConditionsKt` {
    // The returned ComposableLambda is used directly as composable content.
    internal var lambda_1: @Composable () -> Unit =
        composableLambdaInstance(331224513, false) @Composable {
            AdyenTermsAndConditions(
                showOpener = true,
                termsAndConditionsConsent = ExplicitConsent(value = false) {},
                data = TextWithLinks("Accept Adyen or else...", mapOf("Adyen" to "https://adyen.com"))
            )
        } as @Composable () -> Unit

    internal var lambda_2: @Composable () -> Unit =
        composableLambdaInstance(1097513085, false) @Composable {
            // lambda_1 is declared first, so it is already set when this initializer reads it.
            Surface(content = lambda_1)
        } as @Composable () -> Unit
}
