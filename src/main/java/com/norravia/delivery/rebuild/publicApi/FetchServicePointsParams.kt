/*
 * Holds a service-point query with no location, and can also be built from point-picker search
 * params.
 */
package com.norravia.delivery.rebuild.publicApi

data class FetchServicePointsParams(
    val deliveryOperatorId: String,
    val cod: String,
    val fulfillmentId: String?,
) {
    /**
     * A null operator id becomes an empty string, because this field cannot be null.
     */
    internal constructor(params: PointPickerGeoSearchParams) : this(
        deliveryOperatorId = params.deliveryOperatorId ?: "",
        cod = params.cod,
        fulfillmentId = params.fulfillmentId
    )
}
