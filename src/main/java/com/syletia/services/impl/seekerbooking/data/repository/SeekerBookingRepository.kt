/*
 * Declares suspend calls that fetch an ad's calendar availability between two dates and submit a
 * seeker booking, each returning a StatusResource instead of throwing.
 */
package com.syletia.services.impl.seekerbooking.data.repository

import com.syletia.services.impl.seekerbooking.data.models.SeekerBookingRequest
import com.syletia.services.impl.seekerbooking.data.models.ServicesBookingResponse
import com.syletia.services.impl.seekerbooking.data.models.ServicesCalendarAvailabilityResponse
import com.syletia.services.impl.seekerbooking.domain.StatusResource

interface SeekerBookingRepository {
    suspend fun requestCalendarAvailability(
        adId: String, from: String, to: String,
    ): StatusResource<ServicesCalendarAvailabilityResponse>

    /**
     * Callers must handle both Success and Failure; the implementation reports a date conflict
     * separately from other rejections.
     */
    suspend fun requestSeekerBooking(
        adId: String,
        seekerBookingRequest: SeekerBookingRequest
    ): StatusResource<ServicesBookingResponse>
}
