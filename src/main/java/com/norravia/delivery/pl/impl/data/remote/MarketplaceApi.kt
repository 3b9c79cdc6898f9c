/*
 * Retrofit service with one suspending POST that sends a KycUpdateRequest and decodes the reply
 * into a KycUpdateResponse.
 */
package com.norravia.delivery.pl.impl.data.remote

import java.util.UUID

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

internal interface MarketplaceApi {
    
    @POST("mobile/kyc-update")
    suspend fun getKycUpdateUrl(
        @Body request: KycUpdateRequest,
        @Header("OLX-Tenant-ID") tenantHeader: String = "olx-pl",
        @Header("X-OLX-Correlation-ID") correlationId: String = UUID.randomUUID().toString()
    ): KycUpdateResponse
}
