package com.norravia.listing.api

import com.norravia.listing.favorites.responses.RemoveObservedSearchResponse
import retrofit2.http.DELETE
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The listing API (base: the REST API URL): the user's observed searches.
 */
interface ListingApiService {

    @DELETE("users/me/observed-searches/{searchId}/")
    suspend fun removeObservedSearch(@Path("searchId") searchId: String): RemoveObservedSearchResponse

    /**
     * Returns no body; only success or an HTTP error matters.
     */
    @PUT("users/me/observed-searches/{searchId}/reset/")
    suspend fun resetObservedSearchCounter(@Path("searchId") searchId: String)
}
