/*
 * Decides whether ad checkout can be offered: the checkout flag must be on and the ad's purchase
 * details must report active and opted in.
 */
package com.norravia.delivery.checkout.adpage.data

import com.norravia.delivery.checkout.IsAdCheckoutCurrentlyAvailableUseCase
import com.norravia.delivery.checkout.adpage.presentation.AdCostsUseCase
import com.norravia.delivery.flagcontrol.FlagControl
import com.norravia.delivery.flagcontrol.PSFeature
import javax.inject.Inject

class IsAdCheckoutCurrentlyAvailableUseCaseImpl @Inject constructor(
    private val flagControl: FlagControl,
    private val adService: AdService,
    private val adCostsUseCase: AdCostsUseCase,
): IsAdCheckoutCurrentlyAvailableUseCase {
    override suspend fun invoke(adId: Int): Boolean {
        return try {
            // When the flag is off, takeIf gives null, the service is skipped, and comparing null
            // with true yields false.
            val activeAndOptIn = flagControl.getFeatureFlagControl(PSFeature.Checkout).isEnabled.takeIf { it }?.let {
                adService.getAdPurchaseDetails(adId).data.activeAndOptIn
            } == true

            // Costs are loaded only for available ads, and the answer is returned only after this
            // call finishes.
            if (activeAndOptIn)
                adCostsUseCase.fetchAdCosts(adId)

            activeAndOptIn
        } catch (_: Throwable) {
            // Any failure along the way means checkout is treated as unavailable
            false
        }
    }
}
