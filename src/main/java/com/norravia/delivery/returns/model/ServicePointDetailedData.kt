/*
 * Wraps ServicePointDetailed under data, both serializable and Parcelable; @Parcelize needs that
 * type to be parcelable too.
 */
package com.norravia.delivery.returns.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ServicePointDetailedData(
    val data: ServicePointDetailed,
) : Parcelable
