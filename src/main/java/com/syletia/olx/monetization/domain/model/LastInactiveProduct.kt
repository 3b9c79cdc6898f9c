/*
 * Wraps a single paid product; kotlinx.serialization reads and writes it through
 * LastInactiveProductSerializer.
 */
package com.syletia.olx.monetization.domain.model

import com.syletia.olx.monetization.data.entity.LastInactiveProductSerializer
import kotlinx.serialization.Serializable

@Serializable(with = LastInactiveProductSerializer::class)
class LastInactiveProduct(val product: PaidProduct)
