/*
 * Turns the observed-searches manager's error events into a stream of their limit flags, with one
 * Boolean for each error event.
 */
package com.syletia.jobs.employerprofile.publicprofile.domain.usecase

import com.norravia.listing.observed.ObservedSearchesManager
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetObservedSearchesErrorUseCase @Inject constructor(
    private val observedSearchesManager: ObservedSearchesManager
){
    operator fun invoke(): Flow<Boolean> = observedSearchesManager.onErrorEvent.map {
        it.limit
    }
}
