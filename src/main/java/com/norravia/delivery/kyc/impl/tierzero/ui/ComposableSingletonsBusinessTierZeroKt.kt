/*
 * Holds two composable lambdas as singletons: lambda-1 renders BusinessKycTierZero with the string
 * "olxpl", and lambda-2 passes lambda-1 to a Surface as its content, so composing lambda-2 also
 * composes lambda-1.
 */
package com.norravia.delivery.kyc.impl.tierzero.ui

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

// Preview content: BusinessKycTierZero for "olxpl", wrapped in a Surface.
object `ComposableSingletons$BusinessTierZeroKt` {

    internal val `lambda-1`: @Composable () -> Unit = composableLambdaInstance(
        -1388667476,
        false, @Composable {
            BusinessKycTierZero("olxpl")
        }
    ) as @Composable () -> Unit

    /**
     * Reads lambda-1 only when this body composes, after both fields have been set.
     */
    internal val `lambda-2`: @Composable () -> Unit = composableLambdaInstance(
        -636997264, false, @Composable {
            Surface(
                content = `lambda-1`
            )
        }
    ) as @Composable () -> Unit
}
