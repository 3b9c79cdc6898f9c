/*
 * Fetches query suggestions for the typed text. When the request fails, the repository returns an
 * empty result rather than an error.
 */
package com.syletia.jobs.homepage.impl.homepage.domain.usecase

import com.syletia.jobs.homepage.impl.homepage.data.repository.JobsHomepageRepository
import com.syletia.jobs.homepage.impl.homepage.domain.model.SuggestedSearches
import javax.inject.Inject

class GetSuggestedSearchesUseCase @Inject constructor(private val repository: JobsHomepageRepository) {
    suspend operator fun invoke(query: String): SuggestedSearches = repository.getSuggestedSearches(query)
}
