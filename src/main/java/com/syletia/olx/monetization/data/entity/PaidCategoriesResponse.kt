/*
 * Wire shape of a JSON paid-categories payload: a top-level data list whose entries map snake_case
 * keys like category_id onto Kotlin properties.
 */
package com.syletia.olx.monetization.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PaidCategoriesResponse(
    val data: List<PaidCategoryResponse>
) {
    @Serializable
    class PaidCategoryResponse(
        @SerialName("category_id") val id: Int,
        @SerialName("icon_name") val icon: String,
        val name: String,
        @SerialName("packages_number") val packagesNumber: Int
    )
}
