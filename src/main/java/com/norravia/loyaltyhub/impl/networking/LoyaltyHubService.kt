/*
 * Declares the loyalty-points HTTP endpoints as suspend Retrofit calls, and each request runs when
 * its call is awaited. Most results come wrapped in ServerResponse, which callers unwrap
 * themselves; OptInViewModel, for example, unwraps the optIn result with getOrThrow.
 */
package com.norravia.loyaltyhub.impl.networking

import com.norravia.delivery.sectionflow.ServerResponse
import com.norravia.loyaltyhub.impl.model.history.Transaction
import com.norravia.loyaltyhub.impl.model.hub.Balance
import com.norravia.loyaltyhub.impl.model.hub.ChallengeDTO
import com.norravia.loyaltyhub.impl.model.hub.RedeemableItemDTO
import com.norravia.loyaltyhub.impl.model.hub.RewardWithUsage
import com.norravia.loyaltyhub.impl.model.redeem.PurchaseRequest
import com.norravia.loyaltyhub.impl.model.redeem.RedeemStatus
import com.norravia.loyaltyhub.model.optin.OptInStatus
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST

interface LoyaltyHubService {

    @GET("/loyalty-points/v1/balance")
    suspend fun getBalance(): ServerResponse<Balance>

    @GET("/loyalty-points/v2/active-rewards")
    suspend fun getActiveRewards(): ServerResponse<List<RewardWithUsage>>

    @GET("/loyalty-points/v2/applicable-rewards")
    suspend fun getApplicableRewards(): ServerResponse<List<RewardWithUsage>>

    @GET("/loyalty-points/v4/transactions")
    suspend fun getTransactionHistory(): ServerResponse<List<Transaction>>

    @GET("/loyalty-points/v2/challenges")
    suspend fun getChallenges(): ServerResponse<List<ChallengeDTO>>

    @GET("/loyalty-points/v2/redeemable-items")
    suspend fun getRedeemableItems(): ServerResponse<List<RedeemableItemDTO>>

    /**
     * The whole PurchaseRequest object becomes the request body, although the parameter is named
     * itemId.
     */
    @POST("/loyalty-points/v1/transactions")
    suspend fun redeemItem(@Body itemId: PurchaseRequest): ServerResponse<RedeemStatus>

    /**
     * Declared with no return type, so the caller gets no response data back, only completion or a
     * thrown failure.
     */
    @POST("/loyalty-points/v1/log-visit")
    suspend fun logVisit()

    @POST("/loyalty-points/v1/opt-in")
    suspend fun optIn(): ServerResponse<OptInStatus>

    /**
     * Uses the same path as optIn, so the HTTP verb alone selects opting out.
     */
    @DELETE("/loyalty-points/v1/opt-in")
    suspend fun optOut(): ServerResponse<OptInStatus>
}
