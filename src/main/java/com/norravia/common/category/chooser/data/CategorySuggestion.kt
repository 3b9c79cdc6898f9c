package com.norravia.common.category.chooser.data

import com.norravia.common.category.model.CategoryColors

/**
 * A suggested category as the chooser shows it: the server's name and path, with colours and icon
 * taken from the known category of the same id.
 */
data class CategorySuggestion(
    val id: String,
    val name: String,
    val colors: CategoryColors,
    val icon: String?,
    val path: List<CategoryPath>,
)

/**
 * Suggestions whose id is not a known category are dropped.
 */
fun CategorySuggestionsResponse.mapWithCategory(findCategory: (String) -> com.norravia.common.category.model.Category?): List<CategorySuggestion> =
    data.mapNotNull { suggestion ->
        findCategory(suggestion.id)?.let { category ->
            CategorySuggestion(suggestion.id, suggestion.name, category.color, category.icon?.url, suggestion.path)
        }
    }
