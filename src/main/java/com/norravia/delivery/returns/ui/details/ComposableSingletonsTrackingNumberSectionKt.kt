/*
 * Stores two composable lambdas calling TrackingNumberSection with a plain Modifier, false and
 * empty callbacks.
 */
package com.norravia.delivery.returns.ui.details

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norravia.delivery.returns.data.model.previewReturn

@Suppress("ObjectPropertyName")
object `ComposableSingletons$TrackingNumberSectionKt` {
    @JvmField
    val `lambda-1`: @Composable () -> Unit = @Composable {
        TrackingNumberSection(Modifier, false, previewReturn.delivery.tracking, previewReturn.delivery.posting, {}, {})
    }
    /**
     * Passes null for both the tracking and posting values, unlike `lambda-1`, which takes them
     * from previewReturn.delivery.
     */
    @JvmField
    val `lambda-2`: @Composable () -> Unit = @Composable {
        TrackingNumberSection(Modifier, false, null, null, {}, {})
    }
}
