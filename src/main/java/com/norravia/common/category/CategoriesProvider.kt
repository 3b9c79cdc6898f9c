package com.norravia.common.category

import com.norravia.common.category.model.CategoriesColors
import com.norravia.common.category.model.Category
import com.norravia.common.category.model.CategoryEntity
import com.norravia.common.category.model.PromoCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The category tree of the market, with its colours and promoted categories.
 */
interface CategoriesProvider {

    val categoriesColors: Flow<CategoriesColors?>

    val promoCategories: Flow<List<PromoCategory>?>

    /**
     * The root categories; empty until the tree has loaded.
     */
    fun categoriesFlow(): StateFlow<List<Category>>

    /**
     * The current root categories, read from categoriesFlow.
     */
    val categories: List<Category>
        get() = categoriesFlow().value

    /**
     * Downloads the tree again when version differs from the stored one.
     */
    suspend fun updateCategories(version: String)

    fun getFrontendColor(idx: Int): Int

    fun getBackgroundColor(idx: Int): Int

    fun findCategory(id: String): Category?

    fun getCategory(id: String): CategoryEntity?

    /**
     * True when the selected category, or one of its parents, is one of experimentCategories.
     */
    fun checkCategoryForExperiment(selectedCategoryId: String?, experimentCategories: List<String>): Boolean
}
