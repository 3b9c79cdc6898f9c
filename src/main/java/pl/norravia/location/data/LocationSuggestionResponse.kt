/*
 * Serializable model of the autocomplete reply: a list of entries, each holding up to four
 * administrative levels as LocationPoint values with id, name and coordinates.
 */
package pl.norravia.location.data

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so JSON fields that are missing decode as null.
 */
@Serializable
internal class LocationSuggestionResponse(
    val data: List<Data>? = null
) {
    @Serializable
    internal class Data(
        val city: LocationPoint? = null,
        val region: LocationPoint? = null,
        val county: LocationPoint? = null,
        val district: LocationPoint? = null
    )

    @Serializable
    internal class LocationPoint(
        val id: String? = null,
        val name: String? = null,
        val lat: Double? = null,
        val lon: Double? = null
    )
}
