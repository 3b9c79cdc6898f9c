package com.norravia.adverification

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Whether an ad waits for its poster's SMS verification.
 */
interface AdVerificationRestService {

    @GET("adverts/{adId}/verification/")
    suspend fun isAdVerified(@Path("adId") adId: Int): Response<AdVerificationResponse>
}
