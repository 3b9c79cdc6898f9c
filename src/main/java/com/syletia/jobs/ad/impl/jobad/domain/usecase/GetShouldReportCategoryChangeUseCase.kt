package com.syletia.jobs.ad.impl.jobad.domain.usecase

import com.norravia.homefeed.lastsearch.LastSearchParametersRepository
import javax.inject.Inject

/**
 * The ad page reports a category change when it was opened from a listing whose last search had
 * a text query and a category chosen (the rule the goods ad page applies).
 */
class GetShouldReportCategoryChangeUseCase @Inject constructor(
    private val lastSearchParametersRepository: LastSearchParametersRepository
) {
    operator fun invoke(isFromListing: Boolean): Boolean {
        if (!isFromListing) return false
        val lastParams = lastSearchParametersRepository.getLastUsedParameters()
        val hasQueryParam = !lastParams?.get("query")?.value.isNullOrBlank()
        val categoryId = lastParams?.get("category_id")?.value?.toIntOrNull() ?: -1
        return hasQueryParam && categoryId > 0
    }
}
