/*
 * Wraps a ServicePoint list for kotlinx serialization and for passing as a Parcelable.
 */
package com.norravia.delivery.returns.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ServicePoints(
    val servicePoints: List<ServicePoint>
) : Parcelable
