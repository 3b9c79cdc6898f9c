/*
 * Tests ServicesBookingRepositoryImpl with the real mapper over FakeServicesBookingApi. Each
 * repository method returns a Result; on failure its exception is a BookingStatusException whose
 * bookingStatus classifies the cause. The tests check the request body built from a
 * ServicesBookingConfig, the arguments passed through, and how HTTP codes, empty bodies and thrown
 * exceptions map to statuses.
 */
package com.norravia.services.common.impl.data.repository

import com.norravia.services.adpage.bookingrequest.impl.domain.model.BookingGuestsConfig
import com.norravia.services.adpage.common.impl.data.model.BookingGuestsRequest
import com.norravia.services.adpage.common.impl.data.model.ServicesBookingRequest
import com.norravia.services.adpage.common.impl.domain.ServicesBookingConfig
import com.norravia.services.adpage.common.impl.domain.ShortTermRentalDates
import com.norravia.services.common.impl.data.FakeServicesBookingApi
import com.norravia.services.common.impl.data.mapper.ServicesBookingRepositoryMapper
import com.norravia.services.common.impl.data.models.CalendarAvailability
import com.norravia.services.common.impl.data.models.ServicesBookingResponse
import com.norravia.services.common.impl.data.models.ServicesBookingsStatusResponse
import com.norravia.services.common.impl.data.models.ServicesCalendarAvailabilityResponse
import com.norravia.services.common.impl.domain.BookingStatus
import com.norravia.services.common.impl.domain.BookingStatusException
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Response

class ServicesBookingRepositoryImplTest {

    private val api = FakeServicesBookingApi()
    private val repository = ServicesBookingRepositoryImpl(api, ServicesBookingRepositoryMapper())
    /**
     * A short-term rental config with check-in and check-out dates, a note and guest counts, and
     * no item rental dates.
     */
    private val strConfig = ServicesBookingConfig(
        shortTermRentalDates = ShortTermRentalDates("2026-01-10", "2026-01-12"),
        seekerNote = "hello",
        bookingGuestsConfig = BookingGuestsConfig(2, 1, 0)
    )

    /**
     * Reads the status of a failed Result; on a successful Result the cast of null to a non-null
     * type throws, so the test fails there.
     */
    private fun Result<*>.status() = (exceptionOrNull() as BookingStatusException).bookingStatus

    @Test
    fun `a booking request sends the config as its body`() = runBlocking {
        assertEquals(true, repository.requestSeekerBooking("ad1", strConfig).isSuccess)
        // Destructures the single recorded call into the adId and the request body.
        val (adId, body) = api.calls.single()
        body as ServicesBookingRequest
        assertEquals("ad1", adId)
        assertEquals("2026-01-10" to "2026-01-12", body.shortTermRental.checkIn to body.shortTermRental.checkOut)
        // Item rental dates that were never set arrive as empty strings, not null.
        assertEquals("" to "", body.itemRental.from to body.itemRental.to)
        assertEquals("hello", body.seekerNote)
        // Guest counts 2, 1 and 0 are copied in the same order into the request type.
        assertEquals(BookingGuestsRequest(2, 1, 0), body.guests)
    }

    @Test
    fun `calendar availability passes the range and returns both calendars`() = runBlocking {
        val result = repository.requestCalendarAvailability("ad1", "2026-01-01", "2026-12-31").getOrThrow()
        assertEquals(listOf("ad1", "2026-01-01", "2026-12-31"), api.calls.single())
        // The fake puts from into fullyBooked of availability and to into checkOuts of
        // spAvailability, so these two checks show that each calendar lands in its own field.
        assertEquals(listOf("2026-01-01"), result.availability.fullyBooked)
        assertEquals(listOf("2026-12-31"), result.spAvailability.checkOuts)
    }

    @Test
    fun `a 409 means dates unavailable for bookings and status updates, bad request elsewhere`() = runBlocking {
        // A 409 maps to DATES_UNAVAILABLE only for the booking request and the status update; the
        // other two methods report it as BAD_REQUEST.
        api.code = 409
        assertEquals(BookingStatus.DATES_UNAVAILABLE, repository.requestSeekerBooking("ad1", strConfig).status())
        assertEquals(BookingStatus.DATES_UNAVAILABLE, repository.sendAdBookingStatusUpdate("b1", "accept").status())
        assertEquals(BookingStatus.BAD_REQUEST, repository.blockActionCalendarDates("ad1", "block", ServicesBookingConfig()).status())
        assertEquals(BookingStatus.BAD_REQUEST, repository.getAdBookingsStatus("ad1", null).status())
        // The second recorded call is the status update, with its arguments passed unchanged.
        assertEquals(listOf("b1", "accept"), api.calls[1])
    }

    @Test
    fun `other errors, empty bodies and failed calls`() = runBlocking {
        // An error code other than 409 maps to BAD_REQUEST.
        api.code = 500
        assertEquals(BookingStatus.BAD_REQUEST, repository.requestSeekerBooking("ad1", strConfig).status())
        // A 204 makes the fake return a null body, which the repository reports as EMPTY_BODY.
        api.code = 204
        assertEquals(BookingStatus.EMPTY_BODY, repository.requestCalendarAvailability("ad1", "a", "b").status())
        api.code = 200
        // An exception thrown by the call comes back inside the Result as BAD_REQUEST instead of
        // escaping the test.
        api.failure = java.io.IOException("offline")
        assertEquals(BookingStatus.BAD_REQUEST, repository.sendAdBookingStatusUpdate("b1", "reject").status())
    }
}
