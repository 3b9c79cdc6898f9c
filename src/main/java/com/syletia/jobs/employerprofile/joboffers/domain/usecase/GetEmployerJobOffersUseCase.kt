/*
 * Exposes fetching of one employer's job offers as a suspending callable that delegates to the
 * repository.
 */
package com.syletia.jobs.employerprofile.joboffers.domain.usecase

import com.syletia.jobs.employerprofile.joboffers.data.repository.EmployerJobOffersRepository
import com.syletia.jobs.employerprofile.joboffers.domain.model.EmployerJobOfferList
import javax.inject.Inject

class GetEmployerJobOffersUseCase @Inject constructor(
    private val offersRepository: EmployerJobOffersRepository,
) {
    /**
     * Returns the repository's Result unchanged, so callers must handle failure themselves;
     * nothing is cached or filtered here.
     */
    suspend operator fun invoke(employerId: String): Result<EmployerJobOfferList> {
        return offersRepository.getEmployerJobOffers(employerId)
    }
}
