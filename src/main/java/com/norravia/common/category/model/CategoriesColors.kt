/*
 * Serializable lists of foreground and background color ints, each empty when not supplied.
 */
package com.norravia.common.category.model

import kotlinx.serialization.Serializable

@Serializable
data class CategoriesColors(
    val foregroundColors: List<Int> = emptyList(),
    val backgroundColors: List<Int> = emptyList(),
)
