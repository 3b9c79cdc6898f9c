package com.norravia.common.category.chooser

import com.norravia.common.category.chooser.data.CategorySuggestion

/**
 * Starts not loading with an empty stack at index 0, and back handling enabled.
 */
data class CategoryChooserState(
    val isLoading: Boolean = false,
    val suggestions: List<CategorySuggestion> = emptyList(),
    val categoryStack: List<CategoryChooserViewModel.CategoryStackEntry> = emptyList(),
    val currentStackIndex: Int = 0,
    // Property used to trigger the state change into handling back button or not
    val isBackButtonEnabled: Boolean = true
)
