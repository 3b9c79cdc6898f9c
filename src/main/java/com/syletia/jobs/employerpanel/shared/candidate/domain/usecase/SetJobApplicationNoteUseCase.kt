/*
 * Saves a note on a job application by forwarding the parameters to the details repository.
 */
package com.syletia.jobs.employerpanel.shared.candidate.domain.usecase

import com.syletia.jobs.employerpanel.shared.candidate.data.repository.JobApplicationDetailsRepository
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationNote
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobApplicationNoteParams

class SetJobApplicationNoteUseCase(
    private val jobApplicationDetailsRepository: JobApplicationDetailsRepository,
) {

    /**
     * Callers run the instance like a function, and the returned note is whatever the repository
     * reports.
     */
    suspend operator fun invoke(
        params: JobApplicationNoteParams,
    ): Result<JobApplicationNote> = jobApplicationDetailsRepository.setApplicationNote(params)
}
