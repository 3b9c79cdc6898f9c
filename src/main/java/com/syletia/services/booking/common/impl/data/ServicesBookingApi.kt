/*
 * Retrofit contract for the booking backend: reading offer bookings and calendar availability,
 * creating seeker bookings, blocking calendar dates and sending booking status actions. Every call
 * suspends and returns a Retrofit Response, so callers must check the HTTP status and the nullable
 * body themselves. Offer booking creation uses the v3 path, and the other calls use v2.
 */
package com.syletia.services.booking.common.impl.data

import com.syletia.services.booking.adpage.common.impl.data.models.ServicesBookingRequest
import com.syletia.services.booking.adpage.common.impl.data.models.ServicesBookingResponse
import com.syletia.services.booking.adpage.common.impl.data.models.ServicesBookingsStatusResponse
import com.syletia.services.booking.adpage.common.impl.data.models.ServicesCalendarAvailabilityResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ServicesBookingApi {
    /**
     * Retrofit leaves a null seekerUuid out of the query string.
     */
    @GET("booking/api/v2/offer/{offerID}/bookings")
    suspend fun getAdBookingsStatus(
            @Path("offerID") adId: String,
            @Query("seekerUUID") seekerUuid: String?
    ): Response<ServicesBookingsStatusResponse>

    /**
     * The adId argument fills the calendarID segment. from and to are sent exactly as the caller
     * formats them.
     */
    @GET("booking/api/v2/calendars/{calendarID}/availability")
    suspend fun requestCalendarAvailability(
            @Path("calendarID") adId: String,
            @Query("from") from: String,
            @Query("to") to: String
            ): Response<ServicesCalendarAvailabilityResponse>

    @POST("booking/api/v3/offer/{offerID}/bookings")
    suspend fun requestSeekerBooking(
            @Path("offerID") adId: String,
            @Body servicesBookingRequest: ServicesBookingRequest
            ): Response<ServicesBookingResponse>

    /**
     * blockAction becomes a path segment, so its text picks the backend operation. Only the status
     * of the Unit response matters.
     */
    @POST("booking/api/v2/calendars/{calendarID}/availability/{blockAction}")
    suspend fun blockActionCalendarDates(
            @Path("calendarID") adId: String,
            @Path("blockAction") blockAction: String,
            @Body servicesBookingRequest: ServicesBookingRequest
    ): Response<Unit>

    /**
     * bookingStatusAction is put into the path as given.
     */
    @POST("booking/api/v2/bookings/{bookingID}/{bookingStatusAction} ")
    suspend fun sendSeekerBookingStatusUpdate(
            @Path("bookingID") bookingId: String,
            @Path("bookingStatusAction") bookingStatusAction: String
    ): Response<Unit>
}
