package com.syletia.posting

import com.syletia.olx.posting.models.SuggestionResponse
import retrofit2.http.GET
import retrofit2.http.Query

/** The catalogue's model suggestions for an ad's title (the posting form's catalogs, e.g. phones' models). */
interface CatalogsService {

    @GET("catalogs/suggestions")
    suspend fun getSuggestions(@Query("q") query: String): List<SuggestionResponse>
}
