/*
 * Counts the job offers that match the given parameters by fetching their ids and taking the list
 * size.
 */
package com.syletia.jobs.employerpanel.shared.offers.domain.usecase

import com.syletia.jobs.employerpanel.shared.offers.data.repository.JobOffersRepository
import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOffersParams

class GetJobOffersCounterUseCase(
    private val jobOffersRepository: JobOffersRepository
) {
    /**
     * Returns null when fetching the ids fails and 0 for an empty result; for example, three
     * returned ids give 3.
     */
    suspend operator fun invoke(params: JobOffersParams): Int? =
        jobOffersRepository.getOfferIds(params).getOrNull()?.size
}
