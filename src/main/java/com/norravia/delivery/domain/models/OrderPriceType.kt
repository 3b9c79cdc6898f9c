/*
 * Enum of the two price kinds, each carrying an Int label from DayNameResources, serialized
 * through OrderPriceTypeSerializer.
 */
package com.norravia.delivery.domain.models

import com.norravia.delivery.DayNameResources
import kotlinx.serialization.Serializable

@Serializable(with = OrderPriceTypeSerializer::class)
enum class OrderPriceType(val label: Int) {
    ITEM_PRICE(DayNameResources.itemPriceLabel),
    SHIPMENT_PRICE(DayNameResources.shipmentPriceLabel);
}
