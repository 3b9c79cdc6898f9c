package pl.norravia.data.ads.api

import com.norravia.common.category.friendlylinks.FriendlyLinksResponse
import com.norravia.adreport.data.model.legacy.AbuseReportModel
import com.norravia.listing.responses.AdsTotalResponse
import pl.velvolin.activities.abuse.data.models.AbuseReasonsModel
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The ads REST API (base: the REST API URL): search totals, friendly-link resolution and reporting an ad.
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

    /** The reasons that an ad can be reported for. */
    @GET("moderation/abuse/reasons/")
    suspend fun getAbuseReasons(): AbuseReasonsModel

    /** Reports the ad for the reason's key, with the user's description. */
    @FormUrlEncoded
    @POST("moderation/abuse/")
    suspend fun reportAbuse(
        @Field("ad_id") adId: String,
        @Field("reason") reason: String,
        @Field("text") text: String
    ): Response<AbuseReportModel>
}
