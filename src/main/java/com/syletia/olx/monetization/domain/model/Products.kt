/*
 * Groups product items with optional ad metadata, serialized only through the custom
 * ProductsSerializer rather than generated code.
 */
package com.syletia.olx.monetization.domain.model

import com.syletia.olx.monetization.data.entity.ProductsSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ProductsSerializer::class)
class Products(
    val items: List<Product>,
    val adMetadata: AdMetadata?
)
