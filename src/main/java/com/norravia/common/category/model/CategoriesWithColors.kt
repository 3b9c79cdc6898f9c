/*
 * Pairs an optional category list with its colors, which default to empty color lists.
 */
package com.norravia.common.category.model

import java.io.Serializable

class CategoriesWithColors(
    val categories: List<Category>? = null,
    val colors: CategoriesColors = CategoriesColors()
) : Serializable
