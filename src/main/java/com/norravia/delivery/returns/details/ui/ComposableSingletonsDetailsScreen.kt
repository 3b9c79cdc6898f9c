/*
 * Holds two fixed composable lambdas that each render DetailsContent with the shared previewReturn
 * sample, empty PaddingValues, merchantCancelled false and handlers that do nothing. The two
 * differ only in hasSpecialInformation, so together they cover the true and false cases of that
 * flag.
 */
package com.norravia.delivery.returns.details.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.norravia.delivery.returns.model.previewReturn

@Suppress("ktlint:standard:function-naming")
object `ComposableSingletons$DetailsScreenKt` {
    @JvmField
    var lambda_1: @Composable () -> Unit =
        {
            DetailsContent(
                returnInfo = previewReturn,
                offerDescription = "Description",
                hasSpecialInformation = true,
                paddingValues = PaddingValues(),
                merchantCancelled = false,
                onCopyTrackingNumber = {},
                onShowMessageFromTrader = {},
                onOpenInheadSpaceUrl = { _, _ -> },
                onReturnCouponDetailsClick = {},
                onGetPrice = { "55 zl" },
                onEnterTrackingNumberClick = {},
                onOpenTrackingNumberUrl = {},
            )
        }

    @JvmField
    var lambda_2: @Composable () -> Unit =
        {
            DetailsContent(
                returnInfo = previewReturn,
                offerDescription = "Description",
                hasSpecialInformation = false,
                paddingValues = PaddingValues(),
                merchantCancelled = false,
                onCopyTrackingNumber = {},
                onShowMessageFromTrader = {},
                onOpenInheadSpaceUrl = { _, _ -> },
                onReturnCouponDetailsClick = {},
                onGetPrice = { "55 zl" },
                onEnterTrackingNumberClick = {},
                onOpenTrackingNumberUrl = {},
            )
        }
}
