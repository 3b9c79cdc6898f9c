/*
 * Holds a price as an integer amount plus currency string and leaves its encoding to
 * ShipmentMethodPriceSerializer; the nested classes model a resource whose data.attributes.total
 * carries that amount and currency.
 */
package com.norravia.delivery.pl.impl.domain.models

import com.norravia.delivery.pl.impl.serialization.ShipmentMethodPriceSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ShipmentMethodPriceSerializer::class)
internal class ShipmentMethodPrice(
    val amount: Int,
    val currency: String
) {
    @Serializable
    internal data class ShipmentMethodPriceResource(
        val data: Data
    )

    @Serializable
    internal data class Data(
        val id: String? = null,
        val type: String,
        val attributes: Attributes
    )

    @Serializable
    internal data class Attributes(
        val total: AmountResource
    )

    @Serializable
    internal data class AmountResource(
        val amount: Int,
        val currency: String
    )
}
