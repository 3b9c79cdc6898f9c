/*
 * Wraps ServicePoints under a data field so it can be decoded with kotlinx serialization and
 * passed as an Android Parcelable.
 */
package com.norravia.delivery.returns.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ServicePointsData(val data: ServicePoints): Parcelable
