/*
 * Domain model of per-category shop counts plus a total, decoded through
 * ShopCategoryFacetsSerializer.
 */
package com.norravia.listing.shops.domain.models

import kotlinx.serialization.Serializable

@Serializable(with = ShopCategoryFacetsSerializer::class)
data class ShopCategoryFacets(
    val totalElements: Int,
    val facets: List<CategoryFacet>,
) {
    data class CategoryFacet(
        val categoryId: Int,
        val count: Int,
    )
}
