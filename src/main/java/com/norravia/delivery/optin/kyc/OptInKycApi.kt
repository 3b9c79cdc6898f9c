/*
 * Retrofit declarations for the KYC calls: submitting payment-provider account data, reading the
 * KYC status and checking whether registration is needed. Paths resolve against the base URL
 * chosen in OptInKycModule.
 */
package com.norravia.delivery.optin.kyc

import com.norravia.delivery.optin.kyc.serialization.KycAccountStatusV2
import com.norravia.delivery.optin.kyc.serialization.KycPayUAccountRequest
import com.norravia.delivery.optin.kyc.serialization.KycStatus
import java.util.UUID
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

internal interface OptInKycApi {
    @POST("/v2/users/me/kyc/v2/account")
    suspend fun postPayUKycAccount(@Body data: KycPayUAccountRequest)

    @GET("/v2/users/me/kyc/status")
    suspend fun getKycStatus(): KycStatus

    /**
     * Unless the caller passes its own values, default arguments fill in the tenant header and a
     * fresh random correlation id for every call.
     */
    @GET("/v1/api/kyc/registration-needed")
    suspend fun checkKycAndPsp(
        @Header("X-OLX-Tenant-ID") tenantHeader: String = "olx-pl",
        @Header("X-OLX-Correlation-ID") correlationId: String = UUID.randomUUID().toString()
    ): KycAccountStatusV2

}
