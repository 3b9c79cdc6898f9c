/*
 * Serializable and Parcelable wrapper around a list of ServicePoint values, for passing through
 * Android Parcels.
 */
package com.norravia.delivery.returns.data.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ServicePoints(
    val servicePoints: List<ServicePoint>
) : Parcelable
