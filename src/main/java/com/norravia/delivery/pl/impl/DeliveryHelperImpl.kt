/*
 * Implements DeliveryHelper by building the buyer fragments for an ad and by answering whether an
 * ad is eligible through OfferEligibilityUseCase. The fragment methods only delegate to
 * newInstance, while the suspend check packs its inputs into EligibilityParams, runs the use case
 * and reduces the result to a Boolean.
 */
package com.norravia.delivery.pl.impl

import androidx.fragment.app.Fragment
import com.norravia.common.misc.delivery.AdStub
import com.norravia.common.misc.delivery.BaseAd
import com.norravia.common.misc.delivery.DeliveryHelper
import com.norravia.delivery.pl.impl.domain.Failure
import com.norravia.delivery.pl.impl.domain.Success
import com.norravia.delivery.pl.impl.domain.usecases.EligibilityParams
import com.norravia.delivery.pl.impl.domain.usecases.OfferEligibilityUseCase
import com.norravia.delivery.pl.impl.ui.buyer.ad.AskForDeliveryAdFragment
import com.norravia.delivery.pl.impl.ui.buyer.ad.DeliveryAdFragment

class DeliveryHelperImpl(
    private val offerEligibilityUseCase: OfferEligibilityUseCase,
) : DeliveryHelper {
    override fun createDeliveryFragment(ad: BaseAd): Fragment = DeliveryAdFragment.newInstance(ad)

    override fun createAskForDeliveryFragment(ad: AdStub): Fragment = AskForDeliveryAdFragment.newInstance(ad)

    override suspend fun isAdEligibleForDelivery(adId: String, categoryId: Int, adUserId: String): Boolean {
        // The category id is sent as text, so 42 becomes "42".
        val params = EligibilityParams(adId, categoryId.toString(), adUserId)
        // A Failure becomes false, so callers cannot tell an ineligible ad from a failed check.
        return when (val result = offerEligibilityUseCase.run(params)) {
            is Success -> result.value
            is Failure -> false
        }
    }
}
