package com.syletia.jobs.employerprofile.publicprofile.domain.usecase

import com.syletia.jobs.employerprofile.publicprofile.data.repository.EmployerProfileRepository
import javax.inject.Inject

/**
 * Stops observing an employer: removes the observed search (by its id) that follows the employer.
 */
class RemoveEmployerFromObservedUseCase @Inject constructor(
    private val employerProfileRepository: EmployerProfileRepository
) {
    suspend operator fun invoke(searchId: String): Result<Unit> =
        employerProfileRepository.removeEmployerFromObserved(searchId)
}
