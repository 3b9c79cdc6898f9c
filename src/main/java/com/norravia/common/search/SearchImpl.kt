/*
 * Applies search changes to whichever ParamFieldsController the helper reports as current. Field
 * lists come from ParametersController.params: for each parameter key, the first definition with
 * an option for the category becomes a new field through createField, and the fields are sorted by
 * that option's search order. setCategoryFieldAndOtherFields keeps the current search's global
 * fields and adds the category's fields. restoreSearchFieldsFromObservedSearch starts from cleared
 * default fields and fills in the category, location and parameters from the provider before
 * replacing the current fields.
 */
package com.norravia.common.search

import com.norravia.common.category.CategoriesProvider
import com.norravia.common.category.model.SimpleCategory
import com.norravia.common.category.model.findParents
import com.norravia.common.parameter.ApiParameterField
import com.norravia.common.parameter.CategoryApiParameterField
import com.norravia.common.parameter.DefaultParameterFactory
import com.norravia.common.parameter.ExternalParameterProvider
import com.norravia.common.parameter.ParamFieldsControllerHelper
import com.norravia.common.parameter.ParameterModel
import com.norravia.common.parameter.ParameterType
import com.norravia.common.parameter.ParametersController
import com.norravia.common.parameter.RangeApiParameterField
import com.norravia.common.parameter.setDisplayValue
import com.norravia.common.parameter.toValueParameter

class SearchImpl(
    private val paramFieldsControllerHelper: ParamFieldsControllerHelper,
    private val parametersController: ParametersController,
    private val defaultParameterFactory: DefaultParameterFactory,
    private val categories: CategoriesProvider
) : Search {

    /**
     * A getter, not a stored value: each access asks the helper again, so changes go to the
     * controller that is current at call time.
     */
    private val currentController get() = paramFieldsControllerHelper.currentParamFieldsController

    override fun setQueryParameterFieldValue(query: String?) {
        currentController.getQuery().value = query
    }

    override fun setCategoryField(categoryId: String?, label: String) {
        currentController.getCategory().apply {
            value = categoryId
            displayValue = label
            // A null id gives an empty parents list; otherwise the parents are looked up in the
            // category tree.
            parentsList = categoryId?.let { categories.categories.findParents(it) }.orEmpty()
        }
    }

    override fun setCategoryFieldAndOtherFields(
        category: SimpleCategory?,
        parents: List<SimpleCategory>?,
        categoryParameter: CategoryApiParameterField?
    ) {
        // Read once, so the category field and the field map come from the same controller.
        val controller = currentController
        (categoryParameter ?: controller.getCategory()).apply {
            // No category is stored as "0", the id getSearchFieldsDefinitionForCategory uses for
            // none: a null category gives value "0" and an empty label.
            value = category?.id ?: "0"
            displayValue = category?.name.orEmpty()
            parentsList = parents.orEmpty().map { it.id to it.name }
        }
        // Only the global fields stay; the new category's own fields are added with no value.
        val fields = LinkedHashMap(controller.fields.filterValues { it.global })
        // A new field replaces a global field with the same key in that key's place; other keys
        // are appended after the globals.
        getSearchFieldsDefinitionForCategory(category?.id).forEach { fields[it.key] = it }
        controller.setSearchFields(fields)
    }

    override fun restoreSearchFieldsFromObservedSearch(parameterProvider: ExternalParameterProvider) {
        val fields = defaultParameterFactory.createDefaultParameterFields()
        // Default fields may carry the stored location: the provider's search replaces it all.
        fields.values.forEach { it.clearValue() }
        // An empty category id counts as no category.
        val categoryId = parameterProvider.category?.takeIf { it.isNotEmpty() }
        // A category id that findCategory does not know leaves the category field cleared, but the
        // fields defined for that id are still added below.
        categoryId?.let { categories.findCategory(it) }?.let { category ->
            (fields["category_id"] as? CategoryApiParameterField)?.apply {
                value = categoryId
                displayValue = category.name
                parentsList = categories.categories.findParents(categoryId)
            }
        }
        // Category fields must exist before the parameters are copied, or theirs would be dropped.
        getSearchFieldsDefinitionForCategory(categoryId).forEach { fields.putIfAbsent(it.key, it) }
        // Assigned even when the provider's value is null, so a missing location stays cleared.
        fields["city_id"]?.value = parameterProvider.city
        fields["district_id"]?.value = parameterProvider.district
        fields["region_id"]?.value = parameterProvider.region
        // The location label is shown only on the city field.
        parameterProvider.locationLabel?.let { label -> fields["city_id"]?.setDisplayValue(label) }
        // category_id is skipped because the category field was already set above with its name
        // and parents.
        parameterProvider.observedSearchParameters?.forEach { (key, value) ->
            if (key == "category_id") return@forEach
            // A key such as "filter_float_price:from" finds field "filter_float_price"; a range
            // field gets the full key so it can tell which bound is set, a key without ":" sets
            // the whole value, and keys with no field are dropped.
            when (val field = fields[extractKeyOnly(key)]) {
                is RangeApiParameterField -> if (key.contains(":")) field.setValue(key, value) else field.value = value
                null -> Unit
                else -> field.value = value
            }
        }
        currentController.setSearchFields(fields)
    }

    override fun getSearchFieldsDefinitionForCategory(categoryId: String?, scopeType: String?): List<ApiParameterField> {
        // Null or empty ids both become "0", e.g. "" → "0".
        val id = categoryId?.takeIf { it.isNotEmpty() } ?: "0"
        // The scope filter is checked only on the first definition that has an option for the id,
        // so if scopeType is "x" and that definition's scope is "y", the key is skipped even if a
        // later definition would match.
        return parametersController.params
            .mapNotNull { (key, definitions) ->
                definitions?.firstOrNull { it.getOptionForCategory(id) != null }
                    ?.takeIf { scopeType == null || it.scope == null || it.scope == scopeType }
                    ?.let { createField(key, it, id) }
            }
            .sortedBy { it.order }
    }

    /**
     * Unlike getSearchFieldsDefinitionForCategory, there is no scope filter and the id is used as
     * given, with no mapping of empty to "0".
     */
    override fun generateParameterFieldForCategory(categoryId: String, parameterKey: String): ApiParameterField? =
        parametersController.params[parameterKey]
            ?.firstOrNull { it.getOptionForCategory(categoryId) != null }
            ?.let { createField(parameterKey, it, categoryId) }

    /**
     * A key without ":" is returned unchanged.
     */
    override fun extractKeyOnly(key: String): String = key.substringBefore(':')

    private fun createField(key: String, definition: ParameterModel, categoryId: String): ApiParameterField {
        val option = definition.getOptionForCategory(categoryId)
        // Value view types get a value field whose defaults are the single default value, or empty
        // when it is null; every other view type becomes a range field with the option's ranges.
        val field = when (definition.type.viewType) {
            ParameterType.ParameterTypeViewType.VIEW_TYPE_VALUE ->
                definition.toValueParameter(key, listOfNotNull(definition.defaultValue))
            else -> RangeApiParameterField(
                key = key,
                type = definition.type,
                label = definition.searchLabel,
                scopeType = ApiParameterField.ScopeType.withValue(definition.scope),
                unit = definition.unit,
                defaultValue = definition.defaultValue,
                ranges = option?.ranges
            )
        }
        return field.apply {
            // Fields whose option gives no search order get 0, which sorts them before ordered
            // fields with positive values.
            order = option?.orderForSearch ?: 0
            // Category specific fields leave the search when the category changes.
            global = false
        }
    }
}
