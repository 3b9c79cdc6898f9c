package com.norravia.common.data.openapi

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Where an ad is, from the city down to the region; any level may be missing.
 */
@Serializable
@Parcelize
data class AdLocation(
    val city: IdNamePair? = null,
    val district: IdNamePair? = null,
    val region: IdNamePair? = null,
) : Parcelable {

    /**
     * The most precise name known: city, else district, else region, else empty.
     */
    fun getLocationName(): String =
        listOf(city, district, region).firstNotNullOfOrNull { it?.name?.takeIf(String::isNotEmpty) } ?: ""
}
