/*
 * Serializable parcel with optional dimensions and weight; absent fields decode to null.
 */
package com.norravia.delivery.returns.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiDeliveryProductSelectionParcel (
    val dimensions: ApiDimensions? = null,
    val weight: Int? = null
)
