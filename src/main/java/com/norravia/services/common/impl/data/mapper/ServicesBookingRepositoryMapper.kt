/*
 * Builds the request body for a booking from a booking config and turns Retrofit responses into
 * Result values. Both public response mappers go through the private overload, which has four
 * outcomes. A successful response with a body becomes a success, and one with no body becomes an
 * EMPTY_BODY failure. A 409 gives whatever the handler returns, and any other error code gives a
 * BAD_REQUEST failure. The two public mappers differ only in how they report 409. The class keeps
 * no state.
 */
package com.norravia.services.common.impl.data.mapper

import com.norravia.services.adpage.common.impl.data.model.BookingGuestsRequest
import com.norravia.services.adpage.common.impl.data.model.ItemRental
import com.norravia.services.adpage.common.impl.data.model.ServicesBookingRequest
import com.norravia.services.adpage.common.impl.data.model.ShortTermRental
import com.norravia.services.adpage.common.impl.domain.ServicesBookingConfig
import com.norravia.services.common.impl.data.extensions.servicesBadRequestFailure
import com.norravia.services.common.impl.data.extensions.servicesEmptyBodyFailure
import com.norravia.services.common.impl.domain.BookingStatus
import com.norravia.services.common.impl.domain.BookingStatusException
import javax.inject.Inject
import retrofit2.Response

internal class ServicesBookingRepositoryMapper @Inject constructor() {

    /**
     * handleSuccess only ever receives a non-null body and handleError runs only for HTTP 409, so
     * callers choose just how those two cases are reported.
     */
    private fun <T, R> mapToStatusResourceWithUnavailableDates(
        response: Response<T>,
        handleSuccess: (T) -> Result<R>,
        handleError: () -> Result<R>
    ) = if (response.isSuccessful) {
        // A successful response can still have no body, for example a 204, and that case becomes
        // EMPTY_BODY instead of reaching handleSuccess.
        response.body()?.let { body ->
            handleSuccess.invoke(body)
        } ?: servicesEmptyBodyFailure()
    } else {
        if (response.code() == HTTP_CODE_DATES_UNAVAILABLE) {
            handleError()
        } else {
            // Every other non-2xx code, such as 400 or 500, falls into BAD_REQUEST, so the exact
            // status code is not kept in the result.
            servicesBadRequestFailure()
        }
    }

    /**
     * Copies the dates and note field by field. Guests stay null when the config has no guest
     * config, so the request then carries no guest counts.
     */
    fun mapToServicesBookingRequest(
        servicesBookingConfig: ServicesBookingConfig
    ): ServicesBookingRequest {
        return ServicesBookingRequest(
            itemRental = ItemRental(
                from = servicesBookingConfig.itemRentalDates.from,
                to = servicesBookingConfig.itemRentalDates.to
            ),
            shortTermRental = ShortTermRental(
                checkIn = servicesBookingConfig.shortTermRentalDates.checkIn,
                checkOut = servicesBookingConfig.shortTermRentalDates.checkOut
            ),
            seekerNote = servicesBookingConfig.seekerNote,
            guests = servicesBookingConfig.bookingGuestsConfig?.let { guestsConfig ->
                BookingGuestsRequest(
                    adults = guestsConfig.adults,
                    children = guestsConfig.children,
                    infants = guestsConfig.infants
                )
            }
        )
    }

    /**
     * The 409 handler also returns BAD_REQUEST here, so a 409 and a 500 give the same failure.
     */
    fun <R> mapToStandardStatusResource(response: Response<R>): Result<R> {
        return mapToStatusResourceWithUnavailableDates(response, { Result.success(it) }, { servicesBadRequestFailure() })
    }

    /**
     * A 409 becomes DATES_UNAVAILABLE so callers can tell it apart, while other error codes still
     * give BAD_REQUEST.
     */
    fun <R> mapToStatusResourceWithUnavailableDates(response: Response<R>): Result<R> {
        return mapToStatusResourceWithUnavailableDates(
            response,
            { Result.success(it) },
            { Result.failure(BookingStatusException(BookingStatus.DATES_UNAVAILABLE)) })
    }

    companion object {
        private const val HTTP_CODE_DATES_UNAVAILABLE = 409
    }
}
