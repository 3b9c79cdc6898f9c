/*
 * Turns each repository call into one ServicesBookingApi call and passes the raw response to
 * ServicesBookingRepositoryMapper, which builds the returned Result. For the two calls that carry
 * a body, the ServicesBookingConfig is mapped to a request inside runCatching, so a failure in
 * that mapping is handled the same way as a network failure. Every method follows the same order:
 * make the call, rethrow CancellationException, turn any other throwable into
 * servicesBadRequestFailure() and return at once, and otherwise map the response. The class keeps
 * no state of its own beyond its two injected collaborators.
 */
package com.norravia.services.common.impl.data.repository

import com.norravia.services.adpage.common.impl.domain.ServicesBookingConfig
import com.norravia.services.common.impl.data.ServicesBookingApi
import com.norravia.services.common.impl.data.extensions.servicesBadRequestFailure
import com.norravia.services.common.impl.data.mapper.ServicesBookingRepositoryMapper
import com.norravia.services.common.impl.data.models.ServicesBookingResponse
import com.norravia.services.common.impl.data.models.ServicesBookingsStatusResponse
import com.norravia.services.common.impl.data.models.ServicesCalendarAvailabilityResponse
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

internal class ServicesBookingRepositoryImpl @Inject constructor(
    private val servicesBookingApi: ServicesBookingApi,
    private val servicesBookingRepositoryMapper: ServicesBookingRepositoryMapper,
) : ServicesBookingRepository {
    override suspend fun requestSeekerBooking(
        adId: String,
        servicesBookingConfig: ServicesBookingConfig
    ): Result<ServicesBookingResponse> {
        // Any exception from the API call or from building the request is caught here; coroutine
        // cancellation is thrown on.
        return runCatching {
            servicesBookingApi.requestSeekerBooking(
                adId = adId,
                servicesBookingRequest = servicesBookingRepositoryMapper.mapToServicesBookingRequest(
                    servicesBookingConfig
                )
            )
        }.getOrElse {
            if (it is CancellationException) throw it
            // The non-local return exits the whole function, so every other failure becomes the
            // same bad-request result and the mapping step is skipped.
            return servicesBadRequestFailure()
        }
            .let { servicesBookingResponseWrapper ->
                servicesBookingRepositoryMapper.mapToStatusResourceWithUnavailableDates(
                    response = servicesBookingResponseWrapper
                )
            }
    }

    /**
     * from and to are forwarded as given: nothing here checks their format or that from comes
     * before to. The response goes through the standard mapper rather than the unavailable-dates
     * one.
     */
    override suspend fun requestCalendarAvailability(
        adId: String,
        from: String,
        to: String
    ): Result<ServicesCalendarAvailabilityResponse> {
        return runCatching {
            servicesBookingApi.requestCalendarAvailability(
                adId = adId,
                from = from,
                to = to
            )
        }.getOrElse {
            // Rethrowing keeps a cancelled coroutine cancelled. Without it, runCatching would
            // report cancellation as a bad request and the caller would carry on.
            if (it is CancellationException) throw it
            return servicesBadRequestFailure()
        }.let { availableDatesWrapper ->
            servicesBookingRepositoryMapper.mapToStandardStatusResource(
                availableDatesWrapper
            )
        }
    }

    /**
     * blockAction is passed through unchanged as the action string. The request body is built from
     * servicesBookingConfig with the same mapping that requestSeekerBooking uses.
     */
    override suspend fun blockActionCalendarDates(
        adId: String,
        blockAction: String,
        servicesBookingConfig: ServicesBookingConfig
    ): Result<Unit> {
        return runCatching {
            servicesBookingApi.blockActionCalendarDates(
                adId = adId,
                blockAction = blockAction,
                servicesBookingRequest = servicesBookingRepositoryMapper.mapToServicesBookingRequest(
                    servicesBookingConfig
                )
            )
        }.getOrElse {
            if (it is CancellationException) throw it
            return servicesBadRequestFailure()
        }.let { blockActionResponse ->
            servicesBookingRepositoryMapper.mapToStandardStatusResource(
                blockActionResponse
            )
        }
    }

    /**
     * A null seekerUuid is forwarded to the API as null, so how that case is answered depends on
     * the API response, not on this method.
     */
    override suspend fun getAdBookingsStatus(
        adId: String,
        seekerUuid: String?
    ): Result<ServicesBookingsStatusResponse> {
        return runCatching {
            servicesBookingApi.getAdBookingsStatus(
                adId = adId,
                seekerUuid = seekerUuid
            )
        }.getOrElse {
            if (it is CancellationException) throw it
            return servicesBadRequestFailure()
        }.let { servicesBookingsStatus ->
            servicesBookingRepositoryMapper.mapToStandardStatusResource(
                servicesBookingsStatus
            )
        }
    }

    /**
     * Calls the API's sendSeekerBookingStatusUpdate and, like requestSeekerBooking, maps the
     * response with mapToStatusResourceWithUnavailableDates, which here produces a Result<Unit>.
     */
    override suspend fun sendAdBookingStatusUpdate(
        bookingId: String,
        bookingStatusAction: String,
    ): Result<Unit> {
        return runCatching {
            servicesBookingApi.sendSeekerBookingStatusUpdate(
                bookingStatusAction = bookingStatusAction,
                bookingId = bookingId,
            )
        }.getOrElse {
            if (it is CancellationException) throw it
            return servicesBadRequestFailure()
        }.let { servicesBookingResponseWrapper ->
            servicesBookingRepositoryMapper.mapToStatusResourceWithUnavailableDates(
                response = servicesBookingResponseWrapper
            )
        }
    }
}
