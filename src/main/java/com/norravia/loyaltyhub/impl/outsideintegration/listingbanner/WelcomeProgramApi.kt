package com.norravia.loyaltyhub.impl.outsideintegration.listingbanner

import com.norravia.delivery.sectionflow.ServerResponse
import retrofit2.http.GET

/**
 * The welcome program's view of the signed-in user: whether the listing banner asks for a phone
 * verification first, and how many rewards a verification grants.
 */
interface WelcomeProgramApi {

    @GET("/loyalty-points/v1/welcome-program/user-status")
    suspend fun getUserStatus(): ServerResponse<UserStatus>
}
