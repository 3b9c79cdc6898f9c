/*
 * Fetches experiments for a packet and experiment type from the monetization API, and returns the
 * response's data inside a Result from safeIOCall.
 */
package com.syletia.olx.monetization.domain.usecase

import com.syletia.olx.monetization.data.repository.MonetizationApi
import com.syletia.olx.monetization.domain.model.ExperimentsResponse
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject

@ViewModelScoped
class GetExperimentsUseCase @Inject constructor(private val api: MonetizationApi) {

    suspend operator fun invoke(
        packetId: String,
        experimentType: String,
        adId: Int? = null
    ): Result<ExperimentsResponse.Experiments> {
        // adId defaults to null, so leaving it out passes null to getExperiments.
        return safeIOCall { api.getExperiments(packetId, experimentType, adId).data }
    }
}
