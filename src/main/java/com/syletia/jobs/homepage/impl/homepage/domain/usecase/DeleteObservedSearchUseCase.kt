/*
 * Deletes an observed search by id and passes through the repository's Result, which fails on a
 * non-success response.
 */
package com.syletia.jobs.homepage.impl.homepage.domain.usecase

import com.syletia.jobs.homepage.impl.homepage.data.repository.JobsHomepageRepository
import javax.inject.Inject

class DeleteObservedSearchUseCase @Inject constructor(private val repository: JobsHomepageRepository) {
    suspend operator fun invoke(observedSearchId: String): Result<Unit> = repository.deleteObservedSearch(observedSearchId)
}
