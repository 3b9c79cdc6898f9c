/*
 * Defines six composable lambdas in three pairs: each odd-numbered one renders OptInKycWidget with
 * a fixed AccountCreationState, the string "olxpl" and two empty callbacks, and the even-numbered
 * one after it hands that lambda to a Surface as content. The pairs differ only in seller type and
 * in the flags passed. No state is shared between them, since each body builds a new
 * AccountCreationState whenever it composes.
 */
package com.norravia.delivery.kyc.impl.tierzero.ui

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.norravia.delivery.kyc.impl.tierzero.AccountCreationState
import com.norravia.delivery.kyc.impl.tierzero.SellerType

// Preview content: OptInKycWidget in its private, business and checked states, each wrapped in a Surface.
object `ComposableSingletons$OptInKycKt` {

    /**
     * A private seller with the opt-in shown; every other AccountCreationState field keeps its
     * default.
     */
    internal val `lambda-1`: @Composable () -> Unit = composableLambdaInstance(
        -2099274412,
        false,
        @Composable {
            OptInKycWidget(
                AccountCreationState(
                    isOptInVisible = true,
                    sellerType = SellerType.PRIVATE
                ),
                "olxpl",
                {},
                {}
            )
        }
    ) as @Composable () -> Unit

    internal val `lambda-2`: @Composable () -> Unit = composableLambdaInstance(
        1867011096,
        false,
        @Composable {
            Surface(content = `lambda-1`)
        }
    ) as @Composable () -> Unit

    /**
     * The same as lambda-1 but with a business seller type.
     */
    internal val `lambda-3`: @Composable () -> Unit = composableLambdaInstance(
        1602045715,
        false,
        @Composable {
            OptInKycWidget(
                AccountCreationState(
                    isOptInVisible = true,
                    sellerType = SellerType.BUSINESS
                ),
                "olxpl",
                {},
                {}
            )
        }
    ) as @Composable () -> Unit

    internal val `lambda-4`: @Composable () -> Unit = composableLambdaInstance(
        2844879,
        false,
        @Composable {
            Surface(content = `lambda-3`)
        }
    ) as @Composable () -> Unit

    internal val `lambda-5`: @Composable () -> Unit = composableLambdaInstance(
        1683678145,
        false,
        @Composable {
            // The two true values are passed by position, so they fill the first two
            // AccountCreationState constructor parameters, whatever those are; reordering that
            // constructor would change what this preview shows.
            OptInKycWidget(
                AccountCreationState(true, true, SellerType.PRIVATE),
                "olxpl",
                {},
                {}
            )
        }
    ) as @Composable () -> Unit

    internal val `lambda-6`: @Composable () -> Unit = composableLambdaInstance(
        -1845000579,
        false,
        @Composable {
            Surface(content = `lambda-5`)
        }
    ) as @Composable () -> Unit
}
