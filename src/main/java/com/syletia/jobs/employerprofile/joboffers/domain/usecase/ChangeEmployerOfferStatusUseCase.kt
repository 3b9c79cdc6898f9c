/*
 * Exposes the repository call that changes a job offer's observed status as a suspending callable
 * object.
 */
package com.syletia.jobs.employerprofile.joboffers.domain.usecase

import com.syletia.jobs.employerprofile.joboffers.data.repository.EmployerJobOffersRepository
import javax.inject.Inject

class ChangeEmployerOfferStatusUseCase @Inject constructor(
    private val offersRepository: EmployerJobOffersRepository,
) {

    /**
     * Passes the offer id straight through, so the Boolean and any failure in the Result come
     * unchanged from the repository.
     */
    suspend operator fun invoke(offerId: String): Result<Boolean> {
        return offersRepository.changeJobOfferObservedStatus(offerId)
    }
}
