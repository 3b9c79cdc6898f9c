/*
 * Declares a Retrofit suspending GET call that returns the tax-status response.
 */
package com.norravia.useraccounts.dac7.profile.data.remote

import retrofit2.http.GET

interface Dac7Api {

    @GET("/dac7/v1/accounts/tax-status")
    suspend fun getStatus(): Dac7StatusResponse
}
