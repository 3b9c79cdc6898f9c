package com.syletia.jobs.homepage.impl.homepage.domain.usecase

import com.syletia.jobs.homepage.impl.homepage.data.repository.JobsHomepageRepository
import com.syletia.jobs.homepage.impl.homepage.domain.model.RecentSearch
import javax.inject.Inject

/** Saves a recent search as an observed search: the saved search's id, or null when it was not saved. */
class SaveObservedSearchUseCase @Inject constructor(private val repository: JobsHomepageRepository) {
    suspend operator fun invoke(recentSearch: RecentSearch): String? = repository.saveObservedSearch(recentSearch)
}
