package com.norravia.searchsuggestion.data

/** A suggested query searched in a category, with the category's parents, nearest first. */
class CategorySuggestion(
    val query: String,
    val category: Category,
    val parentCategories: List<Category>
) {
    class Category(val categoryId: String, val categoryLabel: String)
}
