/*
 * Fake ServicesBookingApi: each method hands a canned body and its own arguments to answer, which
 * records the arguments, throws failure if one is set, and otherwise builds a Retrofit response
 * from code. Tests change code, failure and bookings between calls to steer the repository built
 * on top of it.
 */
package com.norravia.services.common.impl.data

import com.norravia.services.adpage.common.impl.data.model.ServicesBookingRequest
import com.norravia.services.common.impl.data.models.CalendarAvailability
import com.norravia.services.common.impl.data.models.ServicesBookingResponse
import com.norravia.services.common.impl.data.models.ServicesBookingStatusResponse
import com.norravia.services.common.impl.data.models.ServicesBookingsStatusResponse
import com.norravia.services.common.impl.data.models.ServicesCalendarAvailabilityResponse
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

/** Answers every call with [code] (or throws [failure]) and records the arguments. */
class FakeServicesBookingApi : ServicesBookingApi {
    var code = 200
    var failure: Exception? = null
    /**
     * One entry per call, holding that call's arguments in parameter order.
     */
    val calls = mutableListOf<List<Any?>>()
    var bookings = emptyList<ServicesBookingStatusResponse>()

    /**
     * Arguments are recorded before failure is thrown, so failed calls still show up in calls.
     * Codes 200 to 299 give a success response whose body is null for 204; any other code, such as
     * 409, gives an error response with an empty body.
     */
    private fun <T> answer(body: T?, vararg args: Any?): Response<T> {
        calls += args.toList()
        failure?.let { throw it }
        return if (code in 200..299) Response.success(code, body.takeIf { code != 204 }) else Response.error(code, "".toResponseBody())
    }

    /**
     * Puts from in the first calendar's first list and to in the second calendar's third list, so
     * tests can see both dates returned in their places.
     */
    override suspend fun requestCalendarAvailability(adId: String, from: String, to: String) =
        answer(ServicesCalendarAvailabilityResponse(CalendarAvailability(listOf(from), emptyList(), emptyList()), CalendarAvailability(emptyList(), emptyList(), listOf(to))), adId, from, to)

    /**
     * Reads bookings at call time, so setting it right before a call changes that call's answer.
     */
    override suspend fun getAdBookingsStatus(adId: String, seekerUuid: String?) =
        answer(ServicesBookingsStatusResponse(bookings), adId, seekerUuid)

    override suspend fun blockActionCalendarDates(adId: String, blockAction: String, servicesBookingRequest: ServicesBookingRequest) =
        answer(Unit, adId, blockAction, servicesBookingRequest)

    override suspend fun requestSeekerBooking(adId: String, servicesBookingRequest: ServicesBookingRequest) =
        answer(ServicesBookingResponse(), adId, servicesBookingRequest)

    override suspend fun sendSeekerBookingStatusUpdate(bookingId: String, bookingStatusAction: String) =
        answer(Unit, bookingId, bookingStatusAction)
}
