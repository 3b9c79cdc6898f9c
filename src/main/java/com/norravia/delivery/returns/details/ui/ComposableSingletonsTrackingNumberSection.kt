/*
 * Holds two composable lambdas that render TrackingNumberSection with hasTrackKeyUrl false and
 * handlers that do nothing. One takes its data from the previewReturn sample's delivery, and the
 * other passes no data.
 */
package com.norravia.delivery.returns.details.ui

import androidx.compose.runtime.Composable
import com.norravia.delivery.returns.model.previewReturn

@Suppress("ktlint:standard:function-naming")
object `ComposableSingletons$TrackingNumberSectionKt` {
    /**
     * Passes the tracking and posting objects from previewReturn.delivery as the section's two
     * information inputs.
     */
    @JvmField
    var lambda_1: @Composable () -> Unit =
        {
            TrackingNumberSection(
                hasTrackKeyUrl =
                    false,
                trackingInformation = previewReturn.delivery.tracking,
                postOfficeInformation = previewReturn.delivery.posting,
                onCopyTrackingNumber = {},
                onOpenTrackingNumberUrl = {},
            )
        }

    /**
     * Passes null for both trackingInformation and postOfficeInformation, which gives the
     * section's case with no delivery data at all.
     */
    @JvmField
    var lambda_2: @Composable () -> Unit =
        {
            TrackingNumberSection(
                hasTrackKeyUrl =
                    false,
                trackingInformation = null,
                postOfficeInformation = null,
                onCopyTrackingNumber = {},
                onOpenTrackingNumberUrl = {},
            )
        }
}
