/*
 * Sets the rating of a job application by forwarding the parameters to the details repository,
 * which does all the work.
 */
package com.syletia.jobs.employerpanel.shared.candidate.domain.usecase

import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationRate
import com.syletia.jobs.employerpanel.shared.candidate.data.repository.JobApplicationDetailsRepository
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationRateParams

class SetJobApplicationRateUseCase(
    private val jobApplicationDetailsRepository: JobApplicationDetailsRepository,
) {

    /**
     * Suspends until the repository call finishes and passes its Result through unchanged.
     */
    suspend operator fun invoke(
        params: JobApplicationRateParams,
    ): Result<JobApplicationRate> = jobApplicationDetailsRepository.setApplicationRate(params)
}
