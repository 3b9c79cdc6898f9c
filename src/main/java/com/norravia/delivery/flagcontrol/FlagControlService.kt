package com.norravia.delivery.flagcontrol

import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Flag-control endpoint of the unified delivery API; the path segment is the feature's key
 * (see [PSFeature.name]).
 */
interface FlagControlService {

    @GET("flag-control/v1/flag/{feature}")
    suspend fun getFlagControl(@Path("feature") feature: String): FlagControlData
}
