/*
 * Holds one composable lambda, created when the object is first loaded, that draws AdyenConsent
 * with point of recognition and title enabled inside a Column with a white background.
 */
package com.norravia.delivery.optin.kyc.consent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object `ComposableSingletons$AdyenConsentKt` {
    // The returned ComposableLambda is used directly as composable content.
    internal var lambda_1: @Composable () -> Unit =
        composableLambdaInstance(449274735, false) @Composable {
            Column(
                modifier = Modifier
                    .background(Color.White)
            ) {
                // The empty onSeeMore handler means the see-more action does nothing in this
                // content.
                AdyenConsent(
                    usePointOfRecognition = true,
                    showTitle = true,
                    onSeeMore = { },
                )
            }
        } as @Composable () -> Unit
}
