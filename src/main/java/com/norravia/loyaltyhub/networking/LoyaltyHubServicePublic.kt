package com.norravia.loyaltyhub.networking

import com.norravia.loyaltyhub.model.ServerResponse
import com.norravia.loyaltyhub.model.optin.NewBadgeData
import com.norravia.loyaltyhub.model.optin.OptInStatusPayloadPublic
import com.norravia.loyaltyhub.model.optin.PointsFromTransactionPayloadPublic
import com.norravia.loyaltyhub.model.optin.PriceOfOrderInCents
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The loyalty hub's calls that other features make (My OLX's new-label badge, delivery's checkout
 * and whitelisting).
 */
interface LoyaltyHubServicePublic {

    /**
     * Whether the menu shows the hub's "new" label for this user.
     */
    @GET("/loyalty-points/v1/new-label/{userId}")
    suspend fun getLoyaltyHubNewLabelVisible(@Path("userId") userId: String): ServerResponse<NewBadgeData>

    /**
     * Whether the current user has joined the programme, with the variant and figures they see.
     */
    @GET("/loyalty-points/v1/opt-in")
    suspend fun getOptInStatus(): OptInStatusPayloadPublic

    /**
     * Adds the current user to the hub; a failed call throws.
     */
    @POST("/loyalty-points/v1/whitelist")
    suspend fun whitelistUser()

    /**
     * Points the user would earn for an order of this price.
     */
    @POST("/loyalty-points/v1/points-from-transaction")
    suspend fun getPointsFromTransaction(@Body price: PriceOfOrderInCents): PointsFromTransactionPayloadPublic
}
