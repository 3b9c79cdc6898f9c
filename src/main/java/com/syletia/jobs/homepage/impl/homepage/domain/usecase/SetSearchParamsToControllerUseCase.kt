package com.syletia.jobs.homepage.impl.homepage.domain.usecase

import com.norravia.common.parameter.ApiParameterField
import com.norravia.common.parameter.DefaultParameterFactory
import com.norravia.common.parameter.ParamFieldsControllerHelper
import com.norravia.common.search.Search
import com.syletia.jobs.homepage.impl.homepage.data.repository.JobsHomepageRepository
import com.syletia.jobs.homepage.impl.homepage.domain.model.QueryParam
import javax.inject.Inject

/**
 * Puts a search into the search controller as the search results read it: the default fields, the jobs
 * category (or the filters' own), the filters and the query. False when there is no jobs category to search in.
 */
class SetSearchParamsToControllerUseCase @Inject constructor(
    private val paramFieldsControllerHelper: ParamFieldsControllerHelper,
    private val defaultParameterFactory: DefaultParameterFactory,
    private val search: Search,
    private val repository: JobsHomepageRepository,
) {
    operator fun invoke(query: String, queryParams: QueryParam): Boolean = setSearch(query, queryParams.details.orEmpty())

    internal fun setSearch(query: String, params: Map<String, ApiParameterField>): Boolean {
        val categoryId = params[CATEGORY_KEY]?.value ?: repository.jobsCategoryId ?: return false
        val controller = paramFieldsControllerHelper.getCurrentParamFieldsController()
        controller.setSearchFields(defaultParameterFactory.createDefaultParameterFields())
        search.setCategoryField(categoryId, repository.categoryName(categoryId))
        params.values.filter { it.key != CATEGORY_KEY }.forEach { controller.setField(it) }
        search.setQueryParameterFieldValue(query)
        return true
    }

    private companion object {
        const val CATEGORY_KEY = "category_id"
    }
}
