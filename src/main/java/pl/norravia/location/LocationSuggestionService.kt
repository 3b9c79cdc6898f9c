/*
 * Retrofit API for location autocomplete: one suspending GET whose arguments become query
 * parameters and whose body decodes into LocationSuggestionResponse.
 */
package pl.norravia.location

import pl.norravia.location.data.LocationSuggestionResponse
import retrofit2.http.GET
import retrofit2.http.Query

internal interface LocationSuggestionService {

    /**
     * Retrofit leaves null arguments out of the URL, so each parameter is optional.
     */
    @GET("geo-encoder/location-autocomplete/")
    suspend fun getCitySuggestion(
        @Query("query") query: String? = null,
        @Query("scope") scope: String? = null,
        @Query("longitude") long: Double? = null,
        @Query("latitude") lat: Double? = null
    ): LocationSuggestionResponse

    companion object
}
