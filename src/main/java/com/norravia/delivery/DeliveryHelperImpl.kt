/*
 * Implements the delivery helper by building the delivery ad fragment for an ad and by running the
 * eligibility use case, turning its Success or Failure result into a plain Boolean.
 */
package com.norravia.delivery

import androidx.fragment.app.Fragment
import com.norravia.common.misc.delivery.BaseAd
import com.norravia.common.misc.delivery.DeliveryHelper
import com.norravia.delivery.domain.Failure
import com.norravia.delivery.domain.Success
import com.norravia.delivery.domain.usecases.EligibilityRequest
import com.norravia.delivery.domain.usecases.OfferEligibilityUseCase
import com.norravia.delivery.ui.buyer.ad.DeliveryAdFragment

class DeliveryHelperImpl(
    private val offerEligibilityUseCase: OfferEligibilityUseCase
) : DeliveryHelper {

    override fun createDeliveryAdFragment(ad: BaseAd): Fragment {
        return DeliveryAdFragment.newInstance(ad)
    }

    override suspend fun isAdEligibleForDelivery(
        adId: String,
        categoryId: Int,
        sellerId: String
    ): Boolean {
        // The numeric category is sent as its decimal text, so 42 becomes "42".
        val eligibility = offerEligibilityUseCase.checkEligibility(
            request = EligibilityRequest(adId, categoryId.toString(), sellerId)
        )
        return when (eligibility) {
            is Failure -> {
                // A failure goes to handleFailure and then counts as not eligible, so callers only
                // ever see false.
                eligibility.handleFailure()
                false
            }
            is Success -> {
                eligibility.value
            }
        }
    }
}
