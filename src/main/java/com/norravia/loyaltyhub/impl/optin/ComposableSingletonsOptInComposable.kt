/*
 * Holds one prebuilt composable lambda that renders OptInComposable with fixed sample data and
 * empty click handlers. This lets the screen be shown without a view model or a network call.
 */
package com.norravia.loyaltyhub.impl.optin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.composableLambdaInstance
import com.norravia.loyaltyhub.model.optin.AvailableRewardTypes
import com.norravia.loyaltyhub.model.optin.OptInStatus
import com.norravia.loyaltyhub.model.optin.VariantIdValue

@Suppress("ktlint")
object `ComposableSingletons$OptInComposableKt` {
    // Sample opt-in screen with fixed variant and metadata
    @Suppress("UNCHECKED_CAST")
    internal var lambda_1: @Composable () -> Unit = composableLambdaInstance(
        key = -1887837708,
        tracked = false,
        block = @Composable {
            // The derivedStateOf blocks read no other state, so each provider yields a constant
            // State and the sample never recomposes from data changes.
            OptInComposable(
                onJoinRewardsProgramClicked = { },
                onTcClicked = { },
                optInStatusProvider = derivedStateOf { OptInStatus.Variant(VariantIdValue.D, 1, 300) },
                metadataProvider = derivedStateOf { OptInStatus.Metadata(0, listOf(AvailableRewardTypes.FREE_SHIPMENTS, AvailableRewardTypes.SERVICE_FEE_FIXED_DISCOUNTS), 500) },
            )
        },
    ) as @Composable () -> Unit
}
