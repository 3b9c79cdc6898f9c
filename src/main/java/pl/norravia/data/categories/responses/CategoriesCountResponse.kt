/*
 * Describes the JSON shape of a categories-count response for kotlinx.serialization, mapping
 * "total_count" to totalCount; missing categories, id or count fields fall back to null or 0.
 */
package pl.norravia.data.categories.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CategoriesCountResponse(
    val data: Data
) {
    @Serializable
    class Data(
        val categories: List<CategoryCount>? = null,
        @SerialName("total_count")
        val totalCount: Int = 0
    )

    @Serializable
    class CategoryCount(val id: String? = null, val count: Int = 0)
}
