/*
 * Retrofit endpoints for SMS verification: one posts the phone details, the other posts a code,
 * and both return SmsVerificationResponse.
 */
package com.norravia.phoneverification.impl

import retrofit2.http.Body
import retrofit2.http.POST

interface VerificationApi {

    /**
     * The path is relative to the Retrofit base URL, and suspend lets callers await the call in a
     * coroutine.
     */
    @POST("user/smsverification/request")
    suspend fun sendSmsVerificationRequest(@Body param: SmsVerificationRequestParam): SmsVerificationResponse

    @POST("user/smsverification/verify")
    suspend fun sendSmsVerificationCode(@Body param: SmsVerificationCodeParam): SmsVerificationResponse
}
