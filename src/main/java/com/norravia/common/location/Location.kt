/*
 * Holds a place as a value: name, region, city and district ids, coordinates as text, zoom and
 * radius, both parcelable and serializable.
 */
package com.norravia.common.location

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so Location() gives an instance with no ids and zero zoom.
 */
@Parcelize
@Serializable
data class Location(
    val name: String = "",
    val cityId: String? = null,
    val districtId: String? = null,
    val regionId: String? = null,
    val details: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val zoom: Int = 0,
    val radius: Long? = null,
    val hasDistricts: Boolean = false
) : Parcelable
