/*
 * Contract for a composable that shows checkout on an ad page, with the caller supplying
 * readiness, seller status, promo banner state and the buy-with-delivery click handler.
 */
package com.norravia.delivery.checkout

import androidx.compose.runtime.Composable
import com.norravia.common.data.openapi.Ad

interface CheckoutAdPageWidget {
    @Composable
    fun Widget(
        ad: Ad,
        isAdReady: Boolean,
        userIsSeller: Boolean,
        safeDealPromoBannerUiState: SafeDealPromoBannerUiState,
        safeDealPromoBannerClickListener: SafeDealPromoBannerClickListener?,
        trackEvent: ((eventId: String, originalParams: Map<String, Any>) -> Unit)?,
        onBuyWithDeliveryClick: () -> Unit,
    )
}
