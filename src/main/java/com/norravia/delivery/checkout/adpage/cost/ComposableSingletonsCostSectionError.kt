/*
 * Holds one shared composable lambda that shows an error banner with the
 * checkout_ad_delivery_not_available string resource.
 */
package com.norravia.delivery.checkout.adpage.cost

import androidx.compose.runtime.Composable
import com.norravia.ui.R

internal object ComposableSingletonsCostSectionError {
    val lambda1: @Composable () -> Unit = {
        ErrorBanner(R.string.checkout_ad_delivery_not_available)
    }
}
