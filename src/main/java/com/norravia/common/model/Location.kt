/*
 * Parcelable place description with a required name, optional area ids, coordinates held as
 * strings, a zoom level and an optional radius.
 */
package com.norravia.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Location(
    val name: String,
    val cityId: String?,
    val districtId: String?,
    val regionId: String?,
    val details: String?,
    val latitude: String?,
    val longitude: String?,
    val zoom: Int,
    val radius: Long?
) : Parcelable
