package com.norravia.ad.phone

import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The ads REST API's phone numbers of an ad (the path the jobs ad page uses too).
 */
interface AdPhoneService {

    @GET("offers/{id}/limited-phones/")
    fun getLimitedPhone(@Path("id") adId: String): PhonesResponse
}

internal fun mapToModel(response: PhonesResponse) = Phones(PhonesData(response.data?.phones))
