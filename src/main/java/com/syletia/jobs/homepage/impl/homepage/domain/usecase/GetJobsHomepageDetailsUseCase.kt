/*
 * Wraps the repository's parallel homepage load as an invokable use case; each invocation starts a
 * new load of every section.
 */
package com.syletia.jobs.homepage.impl.homepage.domain.usecase

import com.syletia.jobs.homepage.impl.homepage.data.repository.JobsHomepageRepository
import com.syletia.jobs.homepage.impl.homepage.domain.model.JobsHomepageData
import javax.inject.Inject

/** The homepage's sections; null when they can't be loaded. */
class GetJobsHomepageDetailsUseCase @Inject constructor(private val repository: JobsHomepageRepository) {
    suspend operator fun invoke(): JobsHomepageData? = repository.getJobsHomepageData()
}
