/*
 * Implements the checkout ad page widget contract. It forwards its arguments to the
 * CheckoutAdPageWidget composable together with a tracker built from the caller's optional event
 * callback, so a null callback yields a tracker whose events go nowhere.
 */
package com.norravia.delivery.checkout.adpage.widget

import androidx.compose.runtime.Composable
import com.norravia.common.data.openapi.Ad
import com.norravia.delivery.checkout.CheckoutAdPageWidget
import com.norravia.delivery.checkout.SafeDealPromoBannerClickListener
import com.norravia.delivery.checkout.SafeDealPromoBannerUiState
import com.norravia.delivery.checkout.adpage.tracking.AdPageTracker
import com.norravia.delivery.checkout.adpage.tracking.TrackEvent
import javax.inject.Inject

internal class CheckoutAdPageWidgetImpl @Inject constructor(

) : CheckoutAdPageWidget {

    /**
     * This is field-injected, so it must be set before Widget runs, or the lateinit access throws.
     */
    @Inject
    internal lateinit var adPageTrackerFactory: AdPageTracker.Factory

    @Composable
    override fun Widget(
        ad: Ad,
        isAdReady: Boolean,
        userIsSeller: Boolean,
        safeDealPromoBannerUiState: SafeDealPromoBannerUiState,
        safeDealPromoBannerClickListener: SafeDealPromoBannerClickListener?,
        trackEvent: ((String, Map<String, Any>) -> Unit)?,
        onBuyWithDeliveryClick: () -> Unit
    ) {
        // Each call to Widget, including each recomposition, creates a new tracker. That resets
        // its once-only delivery cost flag and its timestamp.
        CheckoutAdPageWidget(
            adId = ad.id.toInt(),
            isAdReady = isAdReady,
            userIsSeller = userIsSeller,
            safeDealPromoBannerUiState = safeDealPromoBannerUiState,
            safeDealPromoBannerClickListener = safeDealPromoBannerClickListener,
            adPageTracker = adPageTrackerFactory.create(TrackEvent.create(trackEvent)),
            onBuyWithDeliveryClick = onBuyWithDeliveryClick,
        )
    }
}
