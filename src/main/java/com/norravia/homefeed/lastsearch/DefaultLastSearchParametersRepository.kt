package com.norravia.homefeed.lastsearch

import com.norravia.common.parameter.immutable.ImmutableParameterField
import com.norravia.homefeed.lastsearch.api.LastSearchService
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Keeps the parameters in memory and saves the last search to the observatory service, with its
 * sort value in the service's form ("price:asc" for the field's "filter_float_price:asc").
 */
class DefaultLastSearchParametersRepository @Inject constructor(
    private val lastSearchService: Provider<LastSearchService>,
    private val sortValueParamMapping: SortValueParamMapping,
) : LastSearchParametersRepository {

    private var lastUsedParameters: Map<String, ImmutableParameterField>? = null

    private val _lastSearch = MutableStateFlow<Map<String, ImmutableParameterField>?>(null)
    override val lastSearch: StateFlow<Map<String, ImmutableParameterField>?> = _lastSearch.asStateFlow()

    override fun getLastUsedParameters(): Map<String, ImmutableParameterField>? = lastUsedParameters

    override fun updateSearchParameters(
        parameters: Map<String, ImmutableParameterField>,
        isEligibleToSave: Boolean,
    ) {
        lastUsedParameters = parameters
        if (isEligibleToSave) {
            _lastSearch.value = parameters
        }
    }

    override suspend fun saveLastSearch(parameters: Map<String, ImmutableParameterField>, totalCount: Int) {
        _lastSearch.value = parameters
        lastSearchService.get().saveLastSearch(parameters.toRequestParameters())
    }

    /** Only the fields with a value are sent; the sort field's value in the service's form. */
    private fun Map<String, ImmutableParameterField>.toRequestParameters(): Map<String, String> =
        mapNotNull { (key, field) ->
            val value = field.value?.takeIf { it.isNotEmpty() } ?: return@mapNotNull null
            key to if (key == SORT_BY_KEY) sortValueParamMapping.fieldValueToDtoValue(value) else value
        }.toMap()

    private companion object {
        const val SORT_BY_KEY = "sort_by"
    }
}
