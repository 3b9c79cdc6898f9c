/*
 * Declares the KYC and listing HTTP endpoints as Retrofit suspend calls. They cover reading next
 * steps, submitted chunks, status and the unified flag, and restarting chunks or creating a
 * private seller account. Each accountId or adId argument is filled into its matching path
 * segment.
 */
package com.norravia.delivery.kyc.impl.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

internal interface KycApi {

    @GET("/kyc/v1/accounts/0/{accountId}/next")
    suspend fun tierZeroNext(@Path("accountId") accountId: String): WhatsNext

    @GET("/listing/v1/opt-in/{adId}")
    suspend fun getListing(@Path("adId") adId: String): ExistingListing

    @GET("/kyc/v1/chunks-sent-to-verification/{accountId}")
    suspend fun getSentChunks(@Path("accountId") accountId: String): SubmittedChunks

    @GET("/kyc/v1/accounts/{accountId}/private-seller-account-creation")
    suspend fun getCreatePrivateSellerAccountChunk(@Path("accountId") accountId: String): PrivateSellerAccountEmail

    @GET("/kyc/v1/am-i-unified/")
    suspend fun getKycFlag(): AmIUnified

    /**
     * Returns nothing, so callers see only whether the submit succeeded; the payload travels as
     * the request body.
     */
    @POST("/kyc/v1/accounts/{accountId}/private-seller-account-creation/submit")
    suspend fun createPrivateSellerAccount(
        @Path("accountId") accountId: String,
        @Body payload: PrivateSellerAccountCreationBody
    )

    @POST("/kyc/v1/accounts/{accountId}/chunks-restart")
    suspend fun restartChunks(@Path("accountId") accountId: String)

    @GET("/kyc/v2/accounts/{accountId}")
    suspend fun getStatus(@Path("accountId") accountId: String): SellerStatus
}
