/*
 * Changes the status of a job application by delegating to the details repository; the use case
 * holds no state beyond that dependency.
 */
package com.syletia.jobs.employerpanel.shared.candidate.domain.usecase

import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationStatus
import com.syletia.jobs.employerpanel.shared.candidate.data.repository.JobApplicationDetailsRepository
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationStatusParams

class SetJobApplicationStatusUseCase(
    private val jobApplicationDetailsRepository: JobApplicationDetailsRepository,
) {

    /**
     * The returned status comes from the repository, not from the input parameters.
     */
    suspend operator fun invoke(
        params: JobApplicationStatusParams,
    ): Result<JobApplicationStatus> = jobApplicationDetailsRepository.setApplicationStatus(params)
}
