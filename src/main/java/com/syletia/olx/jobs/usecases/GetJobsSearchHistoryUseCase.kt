/*
 * Builds the list of saved search queries that target a job category, each paired with its filter
 * count and stored parameters. Every stored query is first mapped to a Triple. Entries are then
 * dropped when the category parameter is missing, is not a CategoryApiParameterField, or points to
 * an unknown or non-job category.
 */
package com.syletia.olx.jobs.usecases

import com.norravia.common.category.CategoriesProvider
import com.norravia.common.parameter.ApiParameterField
import com.norravia.common.parameter.CategoryApiParameterField
import com.norravia.common.parameter.ParameterHelper
import com.norravia.searchsuggestion.HistoryStorage
import javax.inject.Inject

class GetJobsSearchHistoryUseCase @Inject constructor(
    private val historyStorage: HistoryStorage,
    private val parameterHelper: ParameterHelper,
    private val categoriesProvider: CategoriesProvider
) {
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(): List<Triple<String, Int, Map<String, ApiParameterField>?>> {
        return historyStorage.getSearchHistoryCopy().map { query ->
            val params = historyStorage.getSearchParamsForQuery(query)
            // Queries with no stored parameters count as zero filters.
            val filterCount = params?.let { parameterHelper.getFiltersCount(it) } ?: 0
            Triple(query, filterCount, params)
        }.filter {
            val categoryId = (it.third?.get(CATEGORY_ID_PARAM) as? CategoryApiParameterField)?.getValue()
            categoryId != null && categoriesProvider.getCategory(categoryId)?.isJob() == true
        }
    }

    companion object {
        const val CATEGORY_ID_PARAM = "category_id"
    }
}
