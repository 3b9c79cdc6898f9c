/*
 * Parcel measurements model, both serializable and Parcelable; dimensions and weight are optional
 * and default to null.
 */
package com.norravia.delivery.sectionflow.api.models.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Parcel(
    val dimensions: Dimensions? = null,
    val weight: Int? = null,
) : Parcelable
