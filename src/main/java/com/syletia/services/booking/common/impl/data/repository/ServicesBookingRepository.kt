package com.syletia.services.booking.common.impl.data.repository

import com.syletia.services.booking.adpage.bookingblock.impl.domain.model.BlockAction
import com.syletia.services.booking.adpage.common.impl.data.models.ServicesBookingResponse
import com.syletia.services.booking.adpage.common.impl.data.models.ServicesBookingsStatusResponse
import com.syletia.services.booking.adpage.common.impl.data.models.ServicesCalendarAvailabilityResponse
import com.syletia.services.booking.adpage.common.impl.domain.models.ServicesBookingConfig
import com.syletia.services.common.impl.domain.StatusResource

/**
 * Booking network operations. Every call reports failure through StatusResource.Failure instead of
 * throwing, so callers branch on the result type.
 */
interface ServicesBookingRepository {
    /***
     * Executes request to availability calendar for provided [adId] and given [from] and [to] dates
     * @return [StatusResource.Success] with response or [StatusResource.Failure] with an exception
     */
    suspend fun requestCalendarAvailability(
        adId: String,
        from: String,
        to: String
    ): StatusResource<ServicesCalendarAvailabilityResponse>

    /***
     * Executes request to booking block calendar dates for provided [adId] and given [blockAction] and
     * [servicesBookingConfig]
     * @return [StatusResource.Success] with response or [StatusResource.Failure] with an exception
     */
    suspend fun blockActionCalendarDates(
        adId: String,
        blockAction: BlockAction,
        servicesBookingConfig: ServicesBookingConfig
    ): StatusResource<Unit>

    /***
     * Executes request to send seeker booking request for given [adId] and [ServicesBookingConfig]
     * @return [StatusResource.Success] with response or [StatusResource.Failure] with an exception
     */
    suspend fun requestSeekerBooking(
        adId: String,
        servicesBookingConfig: ServicesBookingConfig
    ): StatusResource<ServicesBookingResponse>

    /***
     * Executes request to get bookings status for given [adId] and optional [seekerUuid]
     * @return [StatusResource.Success] with response or [StatusResource.Failure] with an exception
     */
    suspend fun getAdBookingsStatus(
        adId: String,
        seekerUuid: String?
    ): StatusResource<ServicesBookingsStatusResponse>

    /***
     * Executes request to process ad booking action for given [bookingId] and [bookingStatusAction]
     * @return [StatusResource.Success] with response or [StatusResource.Failure] with an exception
     */
    suspend fun sendAdBookingStatusUpdate(
        bookingId: String,
        bookingStatusAction: String
    ): StatusResource<Unit>
}
