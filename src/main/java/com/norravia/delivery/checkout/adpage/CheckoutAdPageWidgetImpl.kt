/*
 * Provides the injectable CheckoutAdPageWidget implementation, whose Widget composable draws the
 * checkout ad-page widget.
 */
package com.norravia.delivery.checkout.adpage

import androidx.compose.runtime.Composable
import com.norravia.delivery.checkout.CheckoutAdPageWidget
import javax.inject.Inject

class CheckoutAdPageWidgetImpl @Inject constructor() : CheckoutAdPageWidget {
    @Composable
    override fun Widget(
        adId: Int,
        isAdReady: Boolean,
        userIsSeller: Boolean,
        onBuyWithDeliveryClick: () -> Unit
    ) {
        // Passes every argument unchanged to the composable CheckoutAdPageWidget function.
        CheckoutAdPageWidget(
            adId = adId,
            isAdReady = isAdReady,
            userIsSeller = userIsSeller,
            onBuyWithDeliveryClick = onBuyWithDeliveryClick,
        )
    }
}
