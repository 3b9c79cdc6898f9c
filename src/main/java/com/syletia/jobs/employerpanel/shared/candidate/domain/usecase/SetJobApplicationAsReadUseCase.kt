/*
 * Marks a job application as read through the details repository; the use case adds no logic of
 * its own.
 */
package com.syletia.jobs.employerpanel.shared.candidate.domain.usecase

import com.syletia.jobs.employerpanel.shared.candidate.data.repository.JobApplicationDetailsRepository
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationReadParams

class SetJobApplicationAsReadUseCase(
    private val jobApplicationDetailsRepository: JobApplicationDetailsRepository,
) {

    /**
     * Returns the repository's Result as is, so what the Boolean means is decided there.
     */
    suspend operator fun invoke(
        params: JobApplicationReadParams,
    ): Result<Boolean> = jobApplicationDetailsRepository.setApplicationRead(params)
}
