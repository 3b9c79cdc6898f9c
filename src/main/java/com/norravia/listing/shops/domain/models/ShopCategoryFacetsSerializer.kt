/*
 * Decodes CategoryFacetsResponse first, then copies its metadata total and each category entry
 * into ShopCategoryFacets.
 */
package com.norravia.listing.shops.domain.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Decode-only: maps the API response onto the domain model; encoding is not supported.
object ShopCategoryFacetsSerializer : KSerializer<ShopCategoryFacets> {

    /**
     * Borrowing the response's descriptor makes the decoder follow the response's field layout
     * rather than the domain model's.
     */
    override val descriptor: SerialDescriptor = CategoryFacetsResponse.serializer().descriptor

    override fun serialize(
        encoder: Encoder,
        value: ShopCategoryFacets
    ): Nothing {
        throw UnsupportedOperationException()
    }

    /**
     * Example: a total of 12 with two category entries gives totalElements 12 and two facets in
     * the same order.
     */
    override fun deserialize(decoder: Decoder): ShopCategoryFacets =
        CategoryFacetsResponse.serializer().deserialize(decoder).let { response ->
            ShopCategoryFacets(
                totalElements = response.metadata.totalElements,
                facets = response.metadata.facets.category
                    .map { ShopCategoryFacets.CategoryFacet(it.categoryId, it.count) },
            )
        }
}
