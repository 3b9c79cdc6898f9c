package pl.velvolin.helpers.params.filter

import com.norravia.common.parameter.ApiParameterField
import com.syletia.olx.posting.models.ParameterField
import core.common.utils.params.filter.ParameterFilters

/**
 * Utils object containing functions that operate on fields
 */
object ParameterFieldMapFilter{
    /**
     * Remove fields that are global
     */
    fun filterNotGlobalApiFieldsFromMapAndReturn(searchFields: Map<String, ApiParameterField>): Map<String, ApiParameterField>{
        // Keeps only entries whose field is not global; an empty map yields an empty map.
        return ParameterFilters.filterByValue(searchFields) { !it.global }

    }

    /**
     * Remove fields that are global
     */
    fun filterNotGlobalFieldsFromMapAndReturn(searchFields: Map<String, ParameterField>): Map<String, ParameterField>{
        return ParameterFilters.filterByValue(searchFields) { !it.isGlobal}
    }
}
