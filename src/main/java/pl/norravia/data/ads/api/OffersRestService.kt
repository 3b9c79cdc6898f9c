package pl.norravia.data.ads.api

import com.norravia.listing.responses.AdResponse
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The offers API (base: the REST API v2 URL): one ad by its id.
 */
interface OffersRestService {

    @GET("offers/{id}/")
    suspend fun getAd(@Path("id") adId: String): AdResponse
}
