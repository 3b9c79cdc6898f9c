/*
 * Looks up a single job offer by id through the repository, returning null instead of an error
 * when the lookup fails.
 */
package com.syletia.jobs.employerpanel.shared.offers.domain.usecase

import com.syletia.jobs.employerpanel.shared.offers.data.repository.JobOffersRepository
import com.syletia.jobs.employerpanel.shared.offers.domain.model.JobOffer

class GetJobOfferUseCase(
    private val jobOffersRepository: JobOffersRepository
) {
    suspend operator fun invoke(id: String): JobOffer? = jobOffersRepository.getOfferById(id).getOrNull()
}
