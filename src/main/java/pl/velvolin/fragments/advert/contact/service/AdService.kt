package pl.velvolin.fragments.advert.contact.service

import com.norravia.common.models.cost.CostResponse
import com.norravia.common.models.cost.CostsData
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The delivery API's costs of an ad (the service fee shown before contact).
 */
interface AdService {

    @GET("ads/{adId}/costs")
    suspend fun getAdCostDetails(@Path("adId") adId: String): CostResponse<CostsData>
}
