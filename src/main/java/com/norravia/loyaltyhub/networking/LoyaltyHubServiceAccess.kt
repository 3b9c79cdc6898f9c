package com.norravia.loyaltyhub.networking

import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The loyalty hub's access check (built with an HTTP cache by LoyaltyHubModule). The call completes
 * only for a user who has access; any other answer fails the call.
 */
interface LoyaltyHubServiceAccess {

    @GET("/loyalty-points/v1/access/{userId}")
    suspend fun getLoyaltyHubAccess(@Path("userId") userId: String)
}
