package pl.norravia.data.ads.api

import com.norravia.common.category.friendlylinks.FriendlyLinksResponse
import com.norravia.listing.responses.AdsTotalResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The ads REST API (base: the REST API URL): search totals and friendly-link resolution.
 */
interface AdsRestService {

    /**
     * Total of the ads that match the search options; a null facets value is left out of the
     * request.
     */
    @GET("offers/metadata/search/")
    suspend fun getAdsCount(
        @QueryMap options: Map<String, String>?,
        @Query("facets") facets: String? = null
    ): AdsTotalResponse

    /**
     * Turns a friendly link's path (segments joined by commas) and its query parameters into
     * search filters and a location. A null path is left out of the request.
     */
    @GET("friendly-links/query-params/")
    suspend fun resolveQueryParams(
        @Query("path") path: String?,
        @QueryMap filters: Map<String, String?>?
    ): FriendlyLinksResponse
}
