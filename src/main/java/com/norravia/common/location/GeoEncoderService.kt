package com.norravia.common.location

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Places matching a text and/or a position; [type] ("posting") narrows them to the places an ad
 * can be posted at.
 */
interface GeoEncoderService {

    @GET("geo-encoder/location-autocomplete/")
    suspend fun getLocationSuggestionsResponse(
        @Query("query") query: String? = null,
        @Query("type") type: String? = null,
        @Query("longitude") lng: Double? = null,
        @Query("latitude") lat: Double? = null,
    ): LocationSuggestions

    suspend fun getLocationSuggestions(
        query: String? = null,
        type: String? = null,
        lng: Double? = null,
        lat: Double? = null,
    ): List<LocationSuggestion> = getLocationSuggestionsResponse(query, type, lng, lat).data
}
