/*
 * Declares the jobs homepage's REST calls for Retrofit and the kotlinx-serialization models that
 * two of them decode into. Every call is a suspend function, so it must run from a coroutine. Five
 * calls return a nullable body, while the delete call returns the raw Response so the caller can
 * read its status. No path starts with a slash, so Retrofit resolves each against the base URL's
 * own path rather than the host root.
 */
package com.syletia.jobs.homepage.impl.network.rest

import com.norravia.listing.responses.AdListResponse
import com.syletia.jobs.employerprofile.publicprofile.data.model.ObservedEmployersResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.norravia.listing.favorites.responses.AddObservedSearchResponse
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The REST API as the jobs homepage reads it: the newest job ads of the jobs category (its recommendations),
 * the featured employers and articles of the jobs site, the user's observed searches (listed, saved, deleted)
 * and the search bar's query suggestions.
 */
interface JobsHomepageRestClient {

    /**
     * Query parameters are added in parameter order: categoryId "628" and limit 10 request
     * offers/?category_id=628&limit=10.
     */
    @GET("offers/")
    suspend fun getRecommendedJobAds(
        @Query("category_id") categoryId: String,
        @Query("limit") limit: Int,
    ): AdListResponse?

    @GET("jobs/homepage/featured/")
    suspend fun getFeatured(): FeaturedResponse?

    @GET("users/me/observed-searches/")
    suspend fun getObservedSearches(): ObservedEmployersResponse?

    @FormUrlEncoded
    @POST("users/me/observed-searches/")
    suspend fun saveObservedSearch(@FieldMap params: Map<String, String>): AddObservedSearchResponse?

    @DELETE("users/me/observed-searches/{searchId}/")
    suspend fun deleteObservedSearch(@Path("searchId") searchId: String): Response<Unit>

    /**
     * A null categoryId leaves category_id out of the query string, so only query is sent.
     */
    @GET("suggestions/")
    suspend fun getQuerySuggestions(
        @Query("query") query: String,
        @Query("category_id") categoryId: String?,
    ): QuerySuggestionsResponse?
}

/**
 * A missing data key decodes to null, and missing employers or articles keys decode as empty
 * lists.
 */
@Serializable
data class FeaturedResponse(val data: Data? = null) {

    @Serializable
    data class Data(
        val employers: List<Employer> = emptyList(),
        val articles: List<Article> = emptyList(),
    )

    /**
     * uuid, id and name have no default, so one employer lacking any of them fails decoding of the
     * whole response; active_jobs is 0 when absent.
     */
    @Serializable
    data class Employer(
        val uuid: String,
        val id: Int,
        val name: String,
        val logo: String? = null,
        @SerialName("active_jobs") val activeJobs: Int = 0,
    )

    /**
     * title and url are required; a missing description or image decodes as null.
     */
    @Serializable
    data class Article(
        val title: String,
        val description: String? = null,
        val image: String? = null,
        val url: String,
    )
}

@Serializable
data class QuerySuggestionsResponse(val data: List<QuerySuggestion> = emptyList())

@Serializable
data class QuerySuggestion(val query: String, val category: QuerySuggestionCategory? = null)

@Serializable
data class QuerySuggestionCategory(val id: String, val label: String? = null)
