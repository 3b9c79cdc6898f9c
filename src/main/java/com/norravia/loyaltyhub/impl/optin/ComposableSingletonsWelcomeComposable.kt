/*
 * Holds one prebuilt composable lambda that renders WelcomeComposable with the same fixed variant
 * and metadata as the opt-in sample, and with a join handler that does nothing.
 */
package com.norravia.loyaltyhub.impl.optin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.composableLambdaInstance
import com.norravia.loyaltyhub.model.optin.AvailableRewardTypes
import com.norravia.loyaltyhub.model.optin.OptInStatus
import com.norravia.loyaltyhub.model.optin.VariantIdValue
import java.util.Locale

@Suppress("ktlint")
object `ComposableSingletons$WelcomeComposableKt` {
    // Sample welcome screen with fixed variant and metadata
    @Suppress("UNCHECKED_CAST")
    internal var lambda_1: @Composable () -> Unit = composableLambdaInstance(
        key = -1769447392,
        tracked = false,
        block = @Composable {
            // Unlike the opt-in sample, there is no terms callback. The locale comes from the
            // device default at composition time, so the value passed in depends on the device
            // running it.
            WelcomeComposable(
                onJoinRewardsProgramClicked = { },
                optInStatusProvider = derivedStateOf { OptInStatus.Variant(VariantIdValue.D, 1, 300) },
                metadataProvider = derivedStateOf { OptInStatus.Metadata(0, listOf(AvailableRewardTypes.FREE_SHIPMENTS, AvailableRewardTypes.SERVICE_FEE_FIXED_DISCOUNTS), 500) },
                locale = Locale.getDefault(),
            )
        },
    ) as @Composable () -> Unit
}
