package com.syletia.jobs.employerpanel.shared.applications.domain.usecase

import com.syletia.jobs.employerpanel.shared.applications.data.repository.JobApplicationsRepository
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplicationsParams

class GetJobApplicationsCounterUseCase(
    private val jobApplicationsRepository: JobApplicationsRepository,
) {
    /**
     * How many applications of the offer match; a failed request counts none.
     */
    suspend operator fun invoke(offerId: String, params: JobApplicationsParams): Int =
        jobApplicationsRepository.getApplicationIds(offerId, params).getOrNull()?.size ?: 0
}

class DeleteJobApplicationUseCase(
    private val jobApplicationsRepository: JobApplicationsRepository,
) {
    /**
     * False when the application could not be deleted.
     */
    suspend operator fun invoke(applicationId: String): Boolean =
        jobApplicationsRepository.deleteApplication(applicationId).getOrDefault(false)
}
