/*
 * Exposes the observed ads manager's ad ids as a StateFlow bound to the caller's scope. The screen
 * uses these ids to mark recommended ads as observed.
 */
package com.syletia.jobs.homepage.impl.homepage.domain.usecase

import com.norravia.listing.observed.ObservedAdsManager
import com.norravia.listing.observed.stateInAdIds
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/** The observed ads' ids, held while [scope] lives. */
class GetObservedAdsIdsUseCase @Inject constructor(private val observedAdsManager: ObservedAdsManager) {
    operator fun invoke(scope: CoroutineScope): StateFlow<Set<String>> = observedAdsManager.stateInAdIds(scope)
}
