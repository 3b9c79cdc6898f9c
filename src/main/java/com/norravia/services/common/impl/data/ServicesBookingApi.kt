/*
 * Retrofit contract for the booking backend: calendar availability, the bookings on an offer,
 * blocking calendar dates, seeker booking requests and booking status updates. Each call suspends
 * and returns Retrofit's Response wrapper. Callers therefore read the HTTP status and body
 * themselves instead of getting an exception on non-2xx replies.
 */
package com.norravia.services.common.impl.data

import com.norravia.services.adpage.common.impl.data.model.ServicesBookingRequest
import com.norravia.services.common.impl.data.models.ServicesBookingResponse
import com.norravia.services.common.impl.data.models.ServicesBookingsStatusResponse
import com.norravia.services.common.impl.data.models.ServicesCalendarAvailabilityResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ServicesBookingApi {

    /**
     * The ad id is sent as the calendar id. The from and to strings are passed through
     * unformatted.
     */
    @GET("booking/api/v2/calendars/{calendarID}/availability")
    suspend fun requestCalendarAvailability(
        @Path("calendarID") adId: String,
        @Query("from") from: String,
        @Query("to") to: String
    ): Response<ServicesCalendarAvailabilityResponse>

    /**
     * If seekerUuid is null, Retrofit leaves the seekerUUID query parameter out entirely.
     */
    @GET("booking/api/v2/offer/{offerID}/bookings")
    suspend fun getAdBookingsStatus(
        @Path("offerID") adId: String,
        @Query("seekerUUID") seekerUuid: String?
    ): Response<ServicesBookingsStatusResponse>

    /**
     * The blockAction string becomes a path segment, so its value chooses the server action.
     */
    @POST("booking/api/v2/calendars/{calendarID}/availability/{blockAction}")
    suspend fun blockActionCalendarDates(
        @Path("calendarID") adId: String,
        @Path("blockAction") blockAction: String,
        @Body servicesBookingRequest: ServicesBookingRequest
    ): Response<Unit>

    /**
     * Uses the v3 path, unlike the other v2 endpoints.
     */
    @POST("booking/api/v3/offer/{offerID}/bookings")
    suspend fun requestSeekerBooking(
        @Path("offerID") adId: String,
        @Body servicesBookingRequest: ServicesBookingRequest,
    ): Response<ServicesBookingResponse>

    /**
     * Both ids are path segments, and the action string names the status change.
     */
    @POST("booking/api/v2/bookings/{bookingID}/{bookingStatusAction} ")
    suspend fun sendSeekerBookingStatusUpdate(
        @Path("bookingID") bookingId: String,
        @Path("bookingStatusAction") bookingStatusAction: String
    ): Response<Unit>

}
