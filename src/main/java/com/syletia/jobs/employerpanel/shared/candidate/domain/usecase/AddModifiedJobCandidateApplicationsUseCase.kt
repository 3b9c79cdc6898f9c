package com.syletia.jobs.employerpanel.shared.candidate.domain.usecase

import com.syletia.jobs.employerpanel.shared.candidate.data.sync.JobCandidateApplicationsModifiedProvider
import com.syletia.jobs.employerpanel.shared.candidate.domain.model.JobCandidateApplication

/**
 * Hands the applications changed on the details screen to the list, keyed by application id.
 */
class AddModifiedJobCandidateApplicationsUseCase(
    private val modifiedProvider: JobCandidateApplicationsModifiedProvider,
) {
    operator fun invoke(items: Map<String, JobCandidateApplication>) = modifiedProvider.addItems(items)
}
