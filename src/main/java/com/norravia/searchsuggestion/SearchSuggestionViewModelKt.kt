/*
 * Converts category suggestions into CATEGORY_SEARCH rows that carry the category and its parent
 * chain as SuggestionCategoryData.
 */
@file:JvmName("SearchSuggestionViewModelKt")

package com.norravia.searchsuggestion

import com.norravia.searchsuggestion.data.CategorySuggestion

private fun CategorySuggestion.Category.mapToSuggestion() = SuggestionCategoryData(
    id = this.categoryId,
    name = this.categoryLabel
)

/**
 * Parent categories are emitted in reverse of their stored order. value is the suggestion's own
 * query, while originalQuery keeps what the user typed.
 */
internal fun CategorySuggestion.mapToSearchParam(originalQuery: String, position: Int) =
    SearchParam(
        value = this.query,
        originalQuery = originalQuery,
        categoryData = this.category.mapToSuggestion(),
        parentCategories = parentCategories.reversed().map { it.mapToSuggestion() },
        position = position,
        searchParamType = SearchParam.SearchParamType.CATEGORY_SEARCH
    )
