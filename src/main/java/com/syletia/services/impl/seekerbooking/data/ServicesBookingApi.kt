/*
 * Retrofit endpoints for booking an offer and reading a calendar's availability; both suspend and
 * return the raw Response, so callers must check status and body themselves.
 */
package com.syletia.services.impl.seekerbooking.data

import com.syletia.services.impl.seekerbooking.data.models.SeekerBookingRequest
import com.syletia.services.impl.seekerbooking.data.models.ServicesBookingResponse
import com.syletia.services.impl.seekerbooking.data.models.ServicesCalendarAvailabilityResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ServicesBookingApi {

    /**
     * The adId argument is substituted into the offerID path segment.
     */
    @POST("offer/{offerID}/bookings")
    suspend fun requestSeekerBooking(
        @Path("offerID") adId: String,
        @Body seekerBookingRequest: SeekerBookingRequest
    ): Response<ServicesBookingResponse>

    /**
     * adId fills the calendarID segment; from and to go out as query parameters unchanged.
     */
    @GET("calendars/{calendarID}/availability")
    suspend fun requestCalendarAvailability(
        @Path("calendarID") adId: String,
        @Query("from") from: String,
        @Query("to") to: String
    ): Response<ServicesCalendarAvailabilityResponse>
}
