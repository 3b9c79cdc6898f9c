/*
 * Parcelable list of per-category counts with a separately supplied total, which defaults to zero
 * rather than being summed.
 */
package com.norravia.common.category.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class CategoriesCount(
    val categoriesCount: List<CategoryCount>,
    val totalCount: Int = 0
) : Parcelable {
    @Parcelize
    class CategoryCount(
        val id: String? = null,
        val count: Int = 0
    ) : Parcelable
}
