/*
 * Serializable wrapper that holds buyer shipment methods in one data list.
 */
package com.norravia.delivery.pl.impl.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class BuyerShipmentMethodList(
    val data: List<BuyerShipmentMethod>
)
