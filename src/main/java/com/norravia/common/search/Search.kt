package com.norravia.common.search

import com.norravia.common.category.model.SimpleCategory
import com.norravia.common.parameter.ApiParameterField
import com.norravia.common.parameter.CategoryApiParameterField
import com.norravia.common.parameter.ExternalParameterProvider

/**
 * The fields of the current search (the current tab's ParamFieldsController) as the screens set
 * them, and the category specific field definitions.
 */
interface Search {

    /** Sets the text query; null or empty clears it. */
    fun setQueryParameterFieldValue(query: String?)

    /** Selects the category [categoryId] shown as [label]. */
    fun setCategoryField(categoryId: String?, label: String)

    /**
     * Selects [category] (null: no category) with its [parents] in [categoryParameter] (by
     * default the current search's category field); the current search then keeps only the
     * global fields and gets the new category's fields.
     */
    fun setCategoryFieldAndOtherFields(
        category: SimpleCategory?,
        parents: List<SimpleCategory>?,
        categoryParameter: CategoryApiParameterField? = null
    )

    /** Replaces the current search with the category, location and parameters [parameterProvider] gives. */
    fun restoreSearchFieldsFromObservedSearch(parameterProvider: ExternalParameterProvider)

    /** New fields of the parameters offered for [categoryId] ("0" or null: no category), in search order. */
    fun getSearchFieldsDefinitionForCategory(categoryId: String?, scopeType: String? = null): List<ApiParameterField>

    /** A new field of the parameter [parameterKey] for [categoryId], or null when the category has none. */
    fun generateParameterFieldForCategory(categoryId: String, parameterKey: String): ApiParameterField?

    /** The field key of a request key: "filter_float_price:from" -> "filter_float_price". */
    fun extractKeyOnly(key: String): String
}
