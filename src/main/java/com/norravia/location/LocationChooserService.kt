/*
 * Declares Retrofit suspend endpoints for browsing locations by level (all regions, one region's
 * cities, one city's districts) plus autocomplete by text or coordinates; each call throws on
 * network or HTTP failure.
 */
package com.norravia.location

import com.norravia.common.location.LocationSuggestions
import com.norravia.location.responses.CitiesResponse
import com.norravia.location.responses.DistrictsResponse
import com.norravia.location.responses.RegionsResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface LocationChooserService {

    @GET("geo-encoder/regions/")
    suspend fun getRegions(): RegionsResponse

    @GET("geo-encoder/regions/{regionId}/cities/")
    suspend fun getCities(
        @Path("regionId") regionId: String,
        @Query("scope") scope: String? = null,
    ): CitiesResponse

    @GET("geo-encoder/cities/{cityId}/districts/")
    suspend fun getDistricts(
        @Path("cityId") cityId: String,
    ): DistrictsResponse

    /**
     * Retrofit drops any null argument from the query string, so filters left unset are simply not
     * sent.
     */
    @GET("geo-encoder/location-autocomplete/")
    suspend fun getLocationSuggestions(
        @Query("query") query: String? = null,
        @Query("scope") scope: String? = null,
        @Query("longitude") longitude: Double? = null,
        @Query("latitude") latitude: Double? = null,
    ): LocationSuggestions

    companion object {
        const val SCOPE_POSTING = "posting"
        const val SCOPE_INVOICING = "invoicing"
    }
}
