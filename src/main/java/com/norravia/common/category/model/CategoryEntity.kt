/*
 * Flat category snapshot that keeps the icon as a string and stores the type checks as booleans,
 * with children nested recursively.
 */
package com.norravia.common.category.model

data class CategoryEntity(
    val id: String,
    val name: String,
    val code: String,
    val icon: String?,
    val type: String,
    val maxPhotos: Int,
    val children: List<CategoryEntity>,
    val fullPathIds: Set<String>,
    val isJob: Boolean,
    val isRealEstate: Boolean,
    val isAuto: Boolean,
    val color: CategoryColors
)
