/*
 * Builds three nested composable lambdas: lambda_1 shows the terms block with an unchecked
 * consent, lambda_2 puts KycConsent in a full-width Column and hands it lambda_1, and lambda_3
 * wraps lambda_2 in a Surface. The declaration order matters, because each initializer reads the
 * lambda declared above it while the object is being set up.
 */
package com.norravia.delivery.optin.kyc.consent

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

object `ComposableSingletons$KycConsentKt` {
    // The returned ComposableLambda is used directly as composable content.
    internal var lambda_1: @Composable () -> Unit =
        composableLambdaInstance(-913256878, false) @Composable {
            AdyenTermsAndConditions(
                showOpener = true,
                termsAndConditionsConsent = ExplicitConsent(isChecked = false) {},
                data = TextWithLinks("Accept Adyen or else...", mapOf("Adyen" to "https://adyen.com"))
            )
        } as @Composable () -> Unit

    internal var lambda_2: @Composable () -> Unit =
        composableLambdaInstance(1762952872, false) @Composable {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                // Passing lambda_1 as onAcceptAdyenTC means the terms block reaches KycConsent as
                // a composable function value, not as plain data.
                KycConsent(
                    consentText = TextWithLinks(
                        "Your data is safe with us",
                        emptyMap()
                    ),
                    onAcceptAdyenTC = lambda_1
                )
            }
        } as @Composable () -> Unit

    internal var lambda_3: @Composable () -> Unit =
        composableLambdaInstance(-1737612188, false) @Composable {
            Surface(content = lambda_2)
        } as @Composable () -> Unit
}
