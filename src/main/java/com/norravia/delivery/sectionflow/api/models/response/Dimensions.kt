package com.norravia.delivery.sectionflow.api.models.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A parcel's size in millimetres along its three edges.
 */
@Serializable
@Parcelize
data class Dimensions(
    val x: Int,
    val y: Int,
    val z: Int,
) : Parcelable
