/*
 * Converts the decoded reply into the CategoriesCount model, copying each id and count in order.
 */
@file:JvmName("CategoriesCountResponseKt")

package com.norravia.common.category.responses

import com.norravia.common.category.model.CategoriesCount

fun CategoriesCountResponse.mapToModel(): CategoriesCount {
    return CategoriesCount(
        data.categories?.map {
            CategoriesCount.CategoryCount(it.id, it.count)
        } ?: emptyList(),
        data.totalCount
    )
}
