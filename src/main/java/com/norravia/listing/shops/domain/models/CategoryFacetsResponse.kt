package com.norravia.listing.shops.domain.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The ad list's answer to a facets-only query (`limit=0`): the shop's ad total and its ads' count per category.
 */
@Serializable
data class CategoryFacetsResponse(val metadata: Metadata) {
    @Serializable
    data class Metadata(
        @SerialName("total_elements") val totalElements: Int = 0,
        val facets: Facets = Facets()
    )

    @Serializable
    data class Facets(val category: List<Facet> = emptyList())

    @Serializable
    data class Facet(@SerialName("id") val categoryId: Int, val count: Int)
}
