package com.norravia.delivery.domain.models

import kotlinx.serialization.Serializable

/**
 * Wrapper for a list of buyer shipment methods, returned inside a `"data"` field.
 *
 * Example:
 * ```json
 * {
 *   "data": [
 *     {...},
 *     {...}
 *   ]
 * }
 * ```
 *
 * @property data The list of buyer shipment methods.
 */
@Serializable
public data class BuyerShipmentMethodList(
    public val data: List<BuyerShipmentMethod>,
)
