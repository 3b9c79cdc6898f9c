package com.syletia.jobs.employerprofile.joboffers.domain.usecase

import com.norravia.listing.observed.ObservedAdsManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * The ids of the ads the user observes, kept current in the caller's scope (empty until known).
 */
class GetObservedJobOffersIdsUseCase @Inject constructor(
    private val observedAdsManager: ObservedAdsManager,
) {
    operator fun invoke(scope: CoroutineScope): StateFlow<Set<String>> =
        observedAdsManager.getAdIds().stateIn(scope, SharingStarted.Eagerly, emptySet())
}
