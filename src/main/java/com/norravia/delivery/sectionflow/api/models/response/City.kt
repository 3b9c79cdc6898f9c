/*
 * City and county name pair, decoded from JSON and made Parcelable so it can be passed through an
 * Android Bundle or Intent.
 */
package com.norravia.delivery.sectionflow.api.models.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class City(
    @SerialName("cityName") val cityName: String,
    @SerialName("countyName") val countyName: String,
) : Parcelable
