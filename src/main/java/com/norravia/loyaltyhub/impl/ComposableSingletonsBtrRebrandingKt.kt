/*
 * Two composable lambdas render OptInComposable with no-op callbacks, a first status that starts
 * as a Variant with value 100, and a second status that starts as null. They differ only in the
 * variant, A or D.
 */
package com.norravia.loyaltyhub.impl

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.norravia.loyaltyhub.impl.optin.OptInComposable
import com.norravia.loyaltyhub.model.optin.OptInStatus
import com.norravia.loyaltyhub.model.optin.VariantIdValue

internal val lambda_1: @Composable () -> Unit =
    {
        val state =
            remember { mutableStateOf(OptInStatus.Variant(VariantIdValue.A, 100)) }
        val state2 = remember { mutableStateOf(null as OptInStatus?) }
        OptInComposable(
            { },
            { },
            state,
            state2
        )
    }

internal val lambda_2: @Composable () -> Unit =
    {
        val state =
            remember { mutableStateOf(OptInStatus.Variant(VariantIdValue.D, 100)) }
        val state2 = remember { mutableStateOf(null as OptInStatus?) }
        OptInComposable(
            { },
            { },
            state,
            state2
        )
    }
