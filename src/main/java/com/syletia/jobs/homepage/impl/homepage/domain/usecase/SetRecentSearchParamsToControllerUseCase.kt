package com.syletia.jobs.homepage.impl.homepage.domain.usecase

import com.syletia.jobs.homepage.impl.homepage.domain.model.RecentSearch
import javax.inject.Inject

/** Puts a recent search (its text and filters) into the search controller; false when it can't be searched. */
class SetRecentSearchParamsToControllerUseCase @Inject constructor(
    private val setSearchParamsToControllerUseCase: SetSearchParamsToControllerUseCase,
) {
    operator fun invoke(recentSearch: RecentSearch): Boolean =
        setSearchParamsToControllerUseCase.setSearch(recentSearch.label, recentSearch.params)
}
