package com.syletia.jobs.employerprofile.publicprofile.domain.usecase

import com.syletia.jobs.employerprofile.publicprofile.data.repository.EmployerProfileRepository
import javax.inject.Inject

/**
 * Use case that retrieves the company's segment information.
 *
 *  - `employerId`: unique id of the employer
 *  - Returns: segment information for an employer, or null if failed.
 */

class GetCompanySegmentUseCase @Inject constructor(
    private val employerProfileRepository: EmployerProfileRepository
) {
    /**
     * getOrNull discards the error, so a failed lookup and a missing segment both reach the caller
     * as null and cannot be told apart.
     */
    suspend operator fun invoke(employerId: String): String? {
        return employerProfileRepository.getCompanySegment(employerId).getOrNull()
    }
}
