/*
 * Holds two composable lambdas that render ReturnMethodSection. Both use the delivery of the
 * shared previewReturn sample, set hasPackaging to true and pass click handlers that do nothing.
 */
package com.norravia.delivery.returns.details.ui

import androidx.compose.runtime.Composable
import com.norravia.delivery.returns.model.previewReturn

@Suppress("ktlint:standard:function-naming")
object `ComposableSingletons$ReturnMethodSectionKt` {
    @JvmField
    var lambda_1: @Composable () -> Unit =
        {
            ReturnMethodSection(
                hasSpecialInformation = true,
                hasPackaging = true,
                deliveryInformation = previewReturn.delivery,
                onEnterTrackingNumberClick = {},
                onShowAddressDetails = {},
            )
        }

    /**
     * Uses the same arguments as lambda_1 except that hasSpecialInformation is false, so the pair
     * covers both values of that flag.
     */
    @JvmField
    var lambda_2: @Composable () -> Unit =
        {
            ReturnMethodSection(
                hasSpecialInformation = false,
                hasPackaging = true,
                deliveryInformation = previewReturn.delivery,
                onEnterTrackingNumberClick = {},
                onShowAddressDetails = {},
            )
        }
}
