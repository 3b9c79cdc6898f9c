/*
 * Holds two composable lambdas: lambda-1 renders PrivateTierZeroWidget with an
 * AccountCreationState whose first-name and opt-in results both fail, and lambda-2 passes lambda-1
 * to a Surface as its content.
 */
package com.norravia.delivery.kyc.impl.tierzero.ui

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.norravia.delivery.kyc.impl.tierzero.AccountCreationState
import com.norravia.delivery.kyc.impl.validation.ValidationResult
import com.norravia.ui.R

// Preview content: PrivateTierZeroWidget showing first-name and terms errors, wrapped in a Surface.
object `ComposableSingletons$PrivateTierZeroKt` {

    internal val `lambda-1`: @Composable () -> Unit = composableLambdaInstance(
        334013245,
        false,
        @Composable {
            // Each ValidationResult pairs false with an error string resource, so the widget gets
            // both messages at once, while the other state fields keep their defaults and the last
            // two arguments are empty lambdas.
            PrivateTierZeroWidget(
                AccountCreationState(
                    firstName = ValidationResult(
                        false, R.string.dlv_kyc_firstname_error_empty
                    ),
                    optInError = ValidationResult(
                        false, R.string.dlv_optin_kyc_terms_error
                    )
                ),
                "olxpl",
                {},
                {}
            )
        }
    ) as @Composable () -> Unit

    internal val `lambda-2`: @Composable () -> Unit = composableLambdaInstance(
        -2134013959,
        false,
        @Composable {
            Surface(content = `lambda-1`)
        }
    ) as @Composable () -> Unit
}
