/*
 * Rebuilds search parameter fields from an observed search. Both entry points start from default
 * fields, add the field definitions of the search's category, then copy each parameter's string
 * value into the field with the same name. Names without a field are dropped, except the paid-ads
 * index, which becomes a hidden range field. restoreSearchFieldsFromObservedSearch also clears the
 * defaults, fills the category display data and city label, and hands the result to the current
 * field controller. convertFieldsValuesFromExternalParams just returns the map.
 */
package com.norravia.listing.favorites.search

import com.norravia.common.category.CategoriesProvider
import com.norravia.common.category.model.findParents
import com.norravia.common.parameter.ApiParameterField
import com.norravia.common.parameter.CategoryApiParameterField
import com.norravia.common.parameter.DefaultParameterFactory
import com.norravia.common.parameter.ParamFieldsControllerHelper
import com.norravia.common.parameter.RangeApiParameterField
import com.norravia.common.parameter.getString
import com.norravia.common.search.Search
import com.norravia.listing.SearchParam

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class ObservedSearchLogicImpl @Inject constructor(
    private val paramFieldsControllerHelper: ParamFieldsControllerHelper,
    private val defaultParameterFactory: DefaultParameterFactory,
    private val categories: CategoriesProvider,
    private val search: Search
) : ObservedSearchLogic {

    companion object {
        private const val PAIDADS_ID_INDEX = "paidads_id_index"
    }

    /**
     * Adds the category's search field definitions, forced visible, and replaces any default field
     * that has the same key.
     */
    private fun appendCategorySpecificFields(
        searchFields: LinkedHashMap<String, ApiParameterField>,
        categoryId: String?
    ) {
        // A missing or empty category falls back to the root category "0"
        val fields = search.getSearchFieldsDefinitionForCategory(categoryId?.takeIf { it.isNotEmpty() } ?: "0")
        fields.forEach {
            it.visible = true
            searchFields[it.key] = it
        }
    }

    /**
     * Among parameters without a matching field, only the paid-ads index is kept, as an invisible
     * range field labelled with its own key. Every other unknown name is ignored.
     */
    private fun appendUncommonObservedField(
        observedSearchFields: MutableMap<String, ApiParameterField>,
        key: String,
        value: String?
    ) {
        if (PAIDADS_ID_INDEX == key) {
            val field = RangeApiParameterField(key, label = key, visible = false)
            field.value = value
            observedSearchFields[key] = field
        }
    }

    private fun setFieldsValuesFromExternalParams(
        observedSearchFields: MutableMap<String, ApiParameterField>,
        searchParams: List<SearchParam<*>>?,
    ) {
        // The category parameter never overwrites the category field here, because restore sets
        // that field from the observed search's own category. It goes to
        // appendUncommonObservedField instead, which ignores it.
        searchParams?.forEach { item ->
            if (observedSearchFields.containsKey(item.name) && !isCategory(item)) {
                observedSearchFields[item.name]?.value = item.stringValue
            } else {
                appendUncommonObservedField(observedSearchFields, item.name, item.stringValue)
            }
        }
    }

    private fun isCategory(item: SearchParam<*>) =
        item.name == "category_id"

    override fun restoreSearchFieldsFromObservedSearch(
        observedSearch: ObservedSearch
    ) {
        val observedSearchFields = observedSearch.searchParameters
        val defaultFields = defaultParameterFactory.createDefaultParameterFields()
        // Values are cleared so that only the observed search's values end up in the fields.
        defaultFields.values.forEach {
            it.clearValue()
        }
        // An unknown or null category gives null, and the category field then stays empty.
        val selectedCategory = observedSearch.category?.let { categories.findCategory(it) }

        defaultFields["category_id"]?.let { item ->
            if (selectedCategory != null) {
                item.value = observedSearch.category
                if (item is CategoryApiParameterField) {
                    item.displayValue = selectedCategory.name
                    // Parent categories are stored for display, and a null category gives an empty
                    // list.
                    item.parentsList = observedSearch.category?.let {
                        categories.categories.findParents(it)
                    }.orEmpty()
                }
            }
        }
        // Category fields are appended before values are copied, so category-specific parameters
        // find their field instead of being dropped.
        appendCategorySpecificFields(defaultFields, observedSearch.category)
        setFieldsValuesFromExternalParams(defaultFields, observedSearchFields)
        val cityName = observedSearch.locationLabel
        // Only a non-empty location label replaces the city field's display value.
        if (cityName.isNotEmpty()) {
            defaultFields.getString("city_id")?.displayValue = cityName
        }
        // The rebuilt map replaces the fields of whichever controller is current.
        paramFieldsControllerHelper.currentParamFieldsController.apply {
            setSearchFields(defaultFields)
        }
    }

    override fun convertFieldsValuesFromExternalParams(
        searchParams: List<SearchParam<*>>?
    ): Map<String, ApiParameterField> {
        // Null or empty input returns an empty map rather than default fields.
        if (searchParams.isNullOrEmpty()) {
            return emptyMap()
        }

        val defaultFields = defaultParameterFactory.createDefaultParameterFields()
        // For example, with category_id=5, category 5's fields are loaded first, so a parameter
        // that only category 5 defines receives its value below.
        val categoryId = searchParams.find {
            isCategory(it)
        }?.stringValue
        categoryId?.let {
            appendCategorySpecificFields(defaultFields, categoryId = it)
        }

        // Unlike restore, this also writes the category parameter into the category field.
        searchParams.forEach { item ->
            if (defaultFields.containsKey(item.name)) {
                defaultFields[item.name]?.value = item.stringValue
            } else {
                appendUncommonObservedField(defaultFields, item.name, item.stringValue)
            }
        }
        // Fields that no parameter matched keep their default values.
        return defaultFields
    }
}
