/*
 * Holds a list of paid products, serialized through PaidProductsSerializer instead of a generated
 * serializer.
 */
package com.syletia.olx.monetization.domain.model

import com.syletia.olx.monetization.data.entity.PaidProductsSerializer
import kotlinx.serialization.Serializable

@Serializable(with = PaidProductsSerializer::class)
class PaidProducts(
    val items: List<PaidProduct>
)
