/*
 * Wraps booking API calls as StatusResource results: blocking calendar dates, reading
 * availability, requesting a seeker booking, sending a status update and reading booking statuses.
 * Each method follows the same path. Where a body is needed, the mapper builds it from the config.
 * The API call runs inside runCatching, cancellation is rethrown, and a successful response goes
 * back through the mapper. No state is kept between calls beyond the injected API and mapper.
 */
package com.syletia.services.booking.common.impl.data.repository

import com.syletia.services.booking.adpage.bookingblock.impl.domain.model.BlockAction
import com.syletia.services.booking.adpage.common.impl.data.models.ServicesBookingResponse
import com.syletia.services.booking.adpage.common.impl.data.models.ServicesBookingsStatusResponse
import com.syletia.services.booking.adpage.common.impl.data.models.ServicesCalendarAvailabilityResponse
import com.syletia.services.booking.adpage.common.impl.domain.models.ServicesBookingConfig
import com.syletia.services.booking.common.impl.data.ServicesBookingApi
import com.syletia.services.booking.common.impl.data.mapper.ServicesBookingRepositoryMapper
import com.syletia.services.booking.common.impl.domain.BookingStatusResourceException
import com.syletia.services.common.impl.domain.StatusResource
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

/**
 * Each method turns a thrown API call, other than coroutine cancellation, into StatusResource.Failure instead of propagating the
 * exception; non-throwing responses are left to the mapper to classify.
 */
class ServicesBookingRepositoryImpl @Inject constructor(
    private val servicesBookingApi: ServicesBookingApi,
    private val servicesBookingRepositoryMapper: ServicesBookingRepositoryMapper
) : ServicesBookingRepository {

    /**
     * The request body is built inside runCatching, so an exception from
     * mapToServicesBookingRequest also ends as a BAD_REQUEST Failure rather than escaping.
     */
    override suspend fun blockActionCalendarDates(
        adId: String,
        blockAction: BlockAction,
        servicesBookingConfig: ServicesBookingConfig
    ): StatusResource<Unit> {
        // runCatching also catches CancellationException, so the check below rethrows it to keep
        // the calling coroutine's cancellation working; without it a cancelled call would look
        // like an ordinary failure.
        val apiResponse = runCatching {
            servicesBookingApi.blockActionCalendarDates(
                adId = adId,
                action = blockAction.action,
                servicesBookingRequest = servicesBookingRepositoryMapper.mapToServicesBookingRequest(servicesBookingConfig)
            )
        }
        (apiResponse.exceptionOrNull() as? CancellationException)?.let { throw it }
        return if (apiResponse.isSuccess) {
            // getOrThrow cannot throw here because isSuccess was checked; it only unwraps the
            // response for the mapper.
            servicesBookingRepositoryMapper.mapToStandardStatusResource(apiResponse.getOrThrow())
        } else {
            // Every other thrown exception, whatever its cause, collapses to BAD_REQUEST; callers cannot
            // tell a network error from a rejected request here.
            StatusResource.Failure(BookingStatusResourceException.BAD_REQUEST)
        }
    }

    override suspend fun requestCalendarAvailability(
        adId: String,
        from: String,
        to: String
    ): StatusResource<ServicesCalendarAvailabilityResponse> {
        val apiResponse = runCatching {
            // from and to are forwarded unchanged; no format or ordering check is made on them
            // here.
            servicesBookingApi.requestCalendarAvailability(adId, from, to)
        }
        (apiResponse.exceptionOrNull() as? CancellationException)?.let { throw it }
        // Same cancellation and failure handling as blockActionCalendarDates; only the response
        // type differs.
        return if (apiResponse.isSuccess) {
            servicesBookingRepositoryMapper.mapToStandardStatusResource(apiResponse.getOrThrow())
        } else {
            StatusResource.Failure(BookingStatusResourceException.BAD_REQUEST)
        }
    }

    override suspend fun requestSeekerBooking(
        adId: String,
        servicesBookingConfig: ServicesBookingConfig
    ): StatusResource<ServicesBookingResponse> {
        val apiResponse = runCatching {
            // As in blockActionCalendarDates, the body mapping runs inside runCatching, so a
            // mapping error becomes a Failure.
            servicesBookingApi.requestSeekerBooking(
                adId,
                servicesBookingRequest = servicesBookingRepositoryMapper.mapToServicesBookingRequest(servicesBookingConfig)
            )
        }
        (apiResponse.exceptionOrNull() as? CancellationException)?.let { throw it }
        return if (apiResponse.isSuccess) {
            // Uses mapToStatusResourceWithUnavailableDates, not the standard mapping used for
            // availability and status reads.
            servicesBookingRepositoryMapper.mapToStatusResourceWithUnavailableDates(apiResponse.getOrThrow())
        } else {
            StatusResource.Failure(BookingStatusResourceException.BAD_REQUEST)
        }
    }

    override suspend fun sendAdBookingStatusUpdate(
        bookingId: String,
        bookingStatusAction: String
    ): StatusResource<Unit> {
        val apiResponse = runCatching {
            // Calls the API's seeker status-update endpoint, passing bookingStatusAction as a raw
            // string with no validation here.
            servicesBookingApi.sendSeekerBookingStatusUpdate(bookingId, bookingStatusAction)
        }
        (apiResponse.exceptionOrNull() as? CancellationException)?.let { throw it }
        return if (apiResponse.isSuccess) {
            // Shares requestSeekerBooking's unavailable-dates mapping even though the result type
            // is Unit.
            servicesBookingRepositoryMapper.mapToStatusResourceWithUnavailableDates(apiResponse.getOrThrow())
        } else {
            StatusResource.Failure(BookingStatusResourceException.BAD_REQUEST)
        }
    }

    override suspend fun getAdBookingsStatus(adId: String, seekerUuid: String?): StatusResource<ServicesBookingsStatusResponse> {
        val apiResponse = runCatching {
            // seekerUuid may be null and is passed through as is; how null is handled depends on
            // the API.
            servicesBookingApi.getAdBookingsStatus(adId, seekerUuid)
        }
        (apiResponse.exceptionOrNull() as? CancellationException)?.let { throw it }
        return if (apiResponse.isSuccess) {
            servicesBookingRepositoryMapper.mapToStandardStatusResource(apiResponse.getOrThrow())
        } else {
            StatusResource.Failure(BookingStatusResourceException.BAD_REQUEST)
        }
    }
}
