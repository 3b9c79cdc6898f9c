package com.syletia.jobs.homepage.impl.homepage.domain.usecase

import com.norravia.listing.observed.ObservedAdsManager
import javax.inject.Inject

/** Observes the ad, or stops observing it: whether it is observed now, or null when that failed. */
class ToggleObservedAdUseCase @Inject constructor(private val observedAdsManager: ObservedAdsManager) {
    suspend operator fun invoke(adId: String): Boolean? = observedAdsManager.toggle(adId).getOrNull()
}
