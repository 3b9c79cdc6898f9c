/*
 * Holds a service point's id and coordinates, and is both kotlinx-serializable and Parcelable, so
 * it can be decoded and also passed in Android bundles.
 */
package com.norravia.delivery.returns.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ServicePoint(
    val id: String,
    val attributes: Attributes,
) : Parcelable {
    @Serializable
    @Parcelize
    data class Attributes(
        val coordinates: Coordinates
    ) : Parcelable
}
