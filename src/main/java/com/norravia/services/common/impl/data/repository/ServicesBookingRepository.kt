/*
 * Declares the suspend booking operations: sending a seeker booking, reading calendar availability
 * between from and to, applying a block action to calendar dates, reading an ad's booking statuses
 * and sending a status action for one booking. Every operation returns a Result, so callers branch
 * on success or failure instead of catching exceptions.
 */
package com.norravia.services.common.impl.data.repository

import com.norravia.services.adpage.common.impl.domain.ServicesBookingConfig
import com.norravia.services.common.impl.data.models.ServicesBookingResponse
import com.norravia.services.common.impl.data.models.ServicesBookingsStatusResponse
import com.norravia.services.common.impl.data.models.ServicesCalendarAvailabilityResponse

interface ServicesBookingRepository {
    suspend fun requestSeekerBooking(
        adId: String,
        servicesBookingConfig: ServicesBookingConfig
    ): Result<ServicesBookingResponse>

    suspend fun requestCalendarAvailability(
        adId: String,
        from: String,
        to: String
    ): Result<ServicesCalendarAvailabilityResponse>

    suspend fun blockActionCalendarDates(
        adId: String,
        blockAction: String,
        servicesBookingConfig: ServicesBookingConfig
    ): Result<Unit>

    /**
     * seekerUuid may be null, and the implementation forwards it to the API unchanged.
     */
    suspend fun getAdBookingsStatus(
        adId: String,
        seekerUuid: String?
    ): Result<ServicesBookingsStatusResponse>


    suspend fun sendAdBookingStatusUpdate(
        bookingId: String,
        bookingStatusAction: String
    ): Result<Unit>
}
