/*
 * Forwards to the repository's history removal. The call is not suspending, so it runs on the
 * caller's thread.
 */
package com.syletia.jobs.homepage.impl.homepage.domain.usecase

import com.syletia.jobs.homepage.impl.homepage.data.repository.JobsHomepageRepository
import javax.inject.Inject

/** Removes a query from the search history. */
class RemoveRecentSearchUseCase @Inject constructor(private val repository: JobsHomepageRepository) {
    operator fun invoke(label: String) = repository.removeRecentSearch(label)
}
