package com.norravia.common.location

import android.os.Parcelable
import com.norravia.common.location.responses.LocationSuggestionsSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * One place offered while choosing a location: its label ([text]) with the wider area under it
 * ([shortText]), its position and zoom, and the ids of its district, region and city.
 * [isSuggestion] marks a place offered by search or history rather than picked on the map, so it
 * is not a strict location.
 */
@Parcelize
data class LocationSuggestion(
    val text: String?,
    val longitude: Double?,
    val latitude: Double?,
    val zoomLevel: Int? = null,
    val districtId: String? = null,
    val regionId: String? = null,
    val url: String? = null,
    val radius: Long? = null,
    val isSuggestion: Boolean = false,
    val cityId: String? = null,
    val shortText: String? = null,
) : Parcelable {
    fun isStrictLocation(): Boolean = !isSuggestion
}

/** The places the location search answered with. */
@Serializable(with = LocationSuggestionsSerializer::class)
data class LocationSuggestions(val data: List<LocationSuggestion>)
