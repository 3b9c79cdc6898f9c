package com.syletia.jobs.employerpanel.shared.applications.domain.usecase

import com.syletia.jobs.employerpanel.shared.applications.domain.helpers.JobCandidateApplicationMapper
import com.syletia.jobs.employerpanel.shared.applications.domain.model.JobApplication
import com.syletia.jobs.employerpanel.shared.candidate.data.sync.JobCandidateApplicationsModifiedProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The applications changed on the details screen, by id, as the list shows them; a null value
 * marks a removed application.
 */
class GetModifiedJobApplicationsUseCase(
    private val modifiedProvider: JobCandidateApplicationsModifiedProvider,
    private val mapper: JobCandidateApplicationMapper,
) {
    operator fun invoke(): Flow<Map<String, JobApplication?>> =
        modifiedProvider.itemsFlow.map { items ->
            items.mapValues { (_, application) -> application?.let(mapper::mapJobApplication) }
        }
}
