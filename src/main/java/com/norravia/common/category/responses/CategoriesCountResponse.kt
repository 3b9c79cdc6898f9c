/*
 * Describes a decoded reply that holds optional per-category counts and a total, both under a data
 * wrapper.
 */
package com.norravia.common.category.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CategoriesCountResponse(val data: Data) {

    @Serializable
    class Data(val categories: List<CategoryCount>? = null, @SerialName("total_count") val totalCount: Int = 0)

    /**
     * A missing id decodes as null, and a missing count decodes as 0.
     */
    @Serializable
    class CategoryCount(val id: String? = null, val count: Int = 0)
}
