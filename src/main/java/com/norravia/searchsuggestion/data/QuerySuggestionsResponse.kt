/*
 * Kotlinx serialization models that decode a suggestions payload into a list of entries, each with
 * a type string plus an optional query, category and parent categories.
 */
package com.norravia.searchsuggestion.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal class QuerySuggestionsResponse(
    val data: List<Data>,
) {
    /**
     * Optional fields that are missing from the JSON decode to null, and the JSON key
     * parentsCategory fills parentCategories.
     */
    @Serializable
    internal class Data(
        val type: String,
        val query: String? = null,
        val category: Category? = null,
        @SerialName("parentsCategory") val parentCategories: List<Category>? = null,
    )

    @Serializable
    internal class Category(
        val id: String,
        val label: String,
    )
}
