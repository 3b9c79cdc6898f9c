package com.norravia.searchsuggestion.data

/** The server's suggestions for a typed query: queries in a category, and plain queries. */
class QuerySuggestions(
    val categorySuggestions: List<CategorySuggestion>,
    val querySuggestions: List<String>
) {
    fun isDataValid(): Boolean = categorySuggestions.isNotEmpty() || querySuggestions.isNotEmpty()
}
