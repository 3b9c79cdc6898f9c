/*
 * Turns the parameters of an observed search into the field map used by regular search. Default
 * fields are generated, category-specific fields are merged in, and each matching parameter's
 * string value is written into its field. convertFieldsValuesFromExternalParams only returns that
 * map. restoreSearchFieldsFromObservedSearch also clears defaults, fills the category field and
 * location label, and hands the result to the current ParamFieldsController. Unknown parameter
 * names are dropped, except paidads_id_index, which gets its own range field.
 */
package pl.velvolin.logic

import com.norravia.category.Categories
import com.norravia.common.category.model.Category
import com.norravia.common.parameter.ApiParameterField
import com.norravia.common.parameter.CategoryApiParameterField
import com.norravia.common.parameter.ParamFieldsController
import com.norravia.common.parameter.ParameterHelper
import com.norravia.common.parameter.RangeApiParameterField
import com.norravia.common.parameter.getString
import com.norravia.common.search.Search
import com.norravia.listing.SearchParam

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton

import pl.velvolin.data.openapi.ObservedSearch

/**
 * Should convert values from [ObservedSearch] and put them in [ParamFieldsController]
 */
@Singleton
class ObservedSearchLogic @Inject constructor(
    @Named(value = "current_param_fields") private val currentParametersController: Provider<ParamFieldsController>,
    private val parameterHelper: ParameterHelper,
    private val categories: Categories,
    private val search: Search
) {

    /**
     * Looks up the search field definitions for the category, mapped through
     * getCategoryIdOrDefault, marks each one visible and puts it under its key. An existing entry
     * with the same key is replaced, so these fields must be added before any values are written.
     */
    private fun appendCategorySpecificFields(
        fields: LinkedHashMap<String, ApiParameterField>,
        categoryId: String
    ) {
        val regularId = categories.getCategoryIdOrDefault(categoryId)
        val searchFields = search.getSearchFieldsDefinitionForCategory(regularId)

        for (searchField in searchFields) {
            searchField.isVisible = true
            fields[searchField.key] = searchField
        }
    }

    private fun appendUncommonObservedField(
        fields: MutableMap<String, ApiParameterField>,
        key: String,
        value: String
    ) {
        // Only this one key is kept; every other unknown parameter is silently ignored.
        if (PAIDADS_ID_INDEX == key) {
            val field = RangeApiParameterField(key, null, key, null, null, 0, false, false)
            field.setValue(value)
            fields[key] = field
        }
    }

    private fun clearDefaultValues(fields: Map<String, ApiParameterField>) {
        val iterator: Iterator<ApiParameterField> = fields.values.iterator()
        while (iterator.hasNext()) {
            iterator.next().clearValue()
        }
    }

    /**
     * Returns the string value of the first category_id parameter, or null when none is present.
     */
    private fun getCategoryIdFromExternalParams(externalParams: List<SearchParam<*>>): String? {
        for (searchParam in externalParams) {
            if (parameterIsCategory(searchParam)) {
                return searchParam.stringValue
            }
        }
        return null
    }

    private fun modifyCategoryFieldStateFromObservedSearch(
        categoryField: ApiParameterField,
        categoryId: String?,
        category: Category?
    ) {
        // The value is set even when the category lookup failed; the display name and parent chain
        // are filled only for a found category on a CategoryApiParameterField.
        categoryField.setValue(categoryId)
        if (category != null && categoryId != null && categoryField is CategoryApiParameterField) {
            categoryField.displayValue = category.name
            categoryField.parentsList =
                categories.findParentsForCategory(categoryId, category.name)
        }
    }

    private fun setFieldsValuesFromExternalParams(
        fields: MutableMap<String, ApiParameterField>,
        externalParams: List<SearchParam<*>>?
    ) {
        if (externalParams != null) {
            for (searchParam in externalParams) {
                // category_id is skipped here so the value set from observedSearch.category is not
                // overwritten; it then reaches appendUncommonObservedField, which ignores it.
                if (fields.containsKey(searchParam.name) && !parameterIsCategory(searchParam)) {
                    fields[searchParam.name]?.setValue(searchParam.stringValue)
                } else {
                    appendUncommonObservedField(
                        fields,
                        searchParam.name,
                        searchParam.stringValue
                    )
                }
            }
        }
    }

    /**
     * Converts list of parameters taken from observed search to params using in usual search logic
     * @param externalParams -> list of SearchParam objects provided by observed search
     * @return -> map of ApiField taken from converted parameters (key = API param key)
     */
    fun convertFieldsValuesFromExternalParams(externalParams: List<SearchParam<*>>?): Map<String, ApiParameterField> {
        // Example: [category_id=5, price=10, paidads_id_index=3, foo=x] yields the defaults plus
        // the category 5 fields. category_id is set, and price is set if it is a known key. A new
        // range field is created for paidads_id_index, and foo is dropped. Null or empty input
        // gives an empty map.
        return if (externalParams != null && externalParams.isNotEmpty()) {
            val params = parameterHelper.generateDefaultParamFields()
            val categoryId = getCategoryIdFromExternalParams(externalParams)
            categoryId?.let { appendCategorySpecificFields(params, it) }

            for (searchParam in externalParams) {
                // Unlike the restore path, category_id is written here like any other known key.
                if (params.containsKey(searchParam.name)) {
                    params[searchParam.name]?.setValue(searchParam.stringValue)
                } else {
                    appendUncommonObservedField(
                        params,
                        searchParam.name,
                        searchParam.stringValue
                    )
                }
            }
            return params
        } else {
            emptyMap()
        }
    }

    /**
     * Restores search fields based on values and category from given observed search
     * @param observedSearch -> Observed Search
     */
    fun restoreSearchFieldsFromObservedSearch(observedSearch: ObservedSearch) {
        val externalParams = observedSearch.searchParameters
        val fields = parameterHelper.generateDefaultParamFields()
        // Clearing first means only values from the observed search survive, not generated
        // defaults.
        clearDefaultValues(fields)
        val category = categories.findCategory(observedSearch.category)
        val categoryField =
            fields["category_id"] // category id has the same api key as standard search
        categoryField?.let {
            modifyCategoryFieldStateFromObservedSearch(
                it,
                observedSearch.category,
                category
            )
        }
        // Category fields are appended after the category field is filled and before parameter
        // values are set, so category-specific parameters find their fields.
        appendCategorySpecificFields(fields, observedSearch.category)
        setFieldsValuesFromExternalParams(fields, externalParams)
        val observedSearchVisibleLocationLabel = observedSearch.locationLabel
        // An empty label leaves the city display value untouched.
        if (observedSearchVisibleLocationLabel.isNotEmpty()) {
            fields.getString("city_id")?.displayValue =
                observedSearchVisibleLocationLabel
        }
        // The controller is obtained from the provider at call time, and its fields are replaced
        // wholesale as the last step.
        currentParametersController.get().searchFields = fields
    }

    private fun parameterIsCategory(parameter: SearchParam<*>): Boolean {
        return "category_id" == parameter.name
    }

    companion object {
        private const val PAIDADS_ID_INDEX = "paidads_id_index"
    }
}
