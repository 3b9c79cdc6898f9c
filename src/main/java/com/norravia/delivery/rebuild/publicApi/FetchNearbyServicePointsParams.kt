/*
 * Holds the query for service points near a given address, and can also be built from point-picker
 * search params.
 */
package com.norravia.delivery.rebuild.publicApi

data class FetchNearbyServicePointsParams(
    val address: Address,
    val deliveryOperatorId: String,
    val cod: String,
    val fulfillmentId: String?
) {
    /**
     * A null deliveryOperatorId in the picker params becomes an empty string, because this field
     * cannot be null.
     */
    internal constructor(address: Address, params: PointPickerGeoSearchParams) : this(
        address = address,
        deliveryOperatorId = params.deliveryOperatorId?: "",
        cod = params.cod,
        fulfillmentId = params.fulfillmentId
    )
}
