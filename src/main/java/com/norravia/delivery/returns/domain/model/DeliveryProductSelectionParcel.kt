/*
 * Parcel dimensions and weight, each optional and null when not given.
 */
package com.norravia.delivery.returns.domain.model

data class DeliveryProductSelectionParcel(
    val dimensions: Dimensions? = null,
    val weight: Grams? = null
)
