package com.syletia.jobs.employerprofile.publicprofile.domain.usecase

import com.syletia.jobs.employerprofile.publicprofile.data.repository.EmployerProfileRepository
import javax.inject.Inject

/**
 * Use case that adds an employer to the observed list.
 *
 *  - `employerId`: unique id of the employer
 *  - Returns: the repository's result value if successful, or null if failed.
 */
class AddEmployerToObservedUseCase @Inject constructor(
    private val employerProfileRepository: EmployerProfileRepository
) {
    /**
     * The failure cause is dropped here, so callers cannot tell a failed request from a null
     * success value; both arrive as null.
     */
    suspend operator fun invoke(employerId: String): String? {
        return employerProfileRepository
            .addEmployerToObserved(employerId).getOrNull()
    }
}
