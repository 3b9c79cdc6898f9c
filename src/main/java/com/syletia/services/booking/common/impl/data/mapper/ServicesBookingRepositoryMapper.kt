/*
 * Turns a booking configuration into the request body sent to the server, and turns Retrofit
 * responses into StatusResource results. Both public response mappers go through one private
 * routine that checks status in a fixed order: success with a body, then code 409, then any other
 * failure. They differ only in what a 409 becomes.
 */
package com.syletia.services.booking.common.impl.data.mapper

import com.syletia.services.booking.adpage.common.impl.data.models.BookingGuestsRequest
import com.syletia.services.booking.adpage.common.impl.data.models.ItemRental
import com.syletia.services.booking.adpage.common.impl.data.models.ServicesBookingRequest
import com.syletia.services.booking.adpage.common.impl.data.models.ShortTermRental
import com.syletia.services.booking.adpage.common.impl.domain.models.ServicesBookingConfig
import com.syletia.services.booking.common.impl.domain.BookingStatusResourceException
import com.syletia.services.common.impl.domain.StatusResource
import javax.inject.Inject
import retrofit2.Response

/**
 * Has no state, so one instance can be shared by any number of callers.
 */
class ServicesBookingRepositoryMapper @Inject constructor() {

    companion object {
        /**
         * A 409 is the only non-success code singled out; every other error code becomes
         * BAD_REQUEST.
         */
        private const val HTTP_CODE_DATES_UNAVAILABLE = 409
    }

    /***
     * Maps [ServicesBookingConfig] to [ServicesBookingRequest].
     */
    fun mapToServicesBookingRequest(servicesBookingConfig: ServicesBookingConfig) =
        ServicesBookingRequest(
            itemRental = ItemRental(
                startDate = servicesBookingConfig.itemRentalDates.from,
                endDate = servicesBookingConfig.itemRentalDates.to
            ),
            shortTermRental = ShortTermRental(
                checkIn = servicesBookingConfig.shortTermRentalDates.checkIn,
                checkOut = servicesBookingConfig.shortTermRentalDates.checkOut
            ),
            seekerMessage = servicesBookingConfig.seekerNote,
            guests = servicesBookingConfig.bookingGuestsConfig?.let { config ->
                BookingGuestsRequest(
                    adults = config.adults,
                    children = config.children,
                    infants = config.infants
                )
            }
        )

    /***
     * Converts [Response] to [StatusResource]; a dates-unavailable response is treated as a bad request
     * @return [StatusResource.Success] with mapped response or [StatusResource.Failure] with an exception
     */
    fun <R : Any> mapToStandardStatusResource(response: Response<R>): StatusResource<R> =
        mapToStatusResourceWithUnavailableDates(
            response = response,
            handleSuccess = { body -> StatusResource.Success(body) },
            handleError = {
                StatusResource.Failure(BookingStatusResourceException.BAD_REQUEST)
            }
        )

    /***
     * Converts [Response] to [StatusResource], reporting unavailable dates separately
     * @return [StatusResource.Success] with mapped response or [StatusResource.Failure] with an exception
     */
    fun <R : Any> mapToStatusResourceWithUnavailableDates(
        response: Response<R>
    ): StatusResource<R> =
        mapToStatusResourceWithUnavailableDates(
            response = response,
            handleSuccess = { body -> StatusResource.Success(body) },
            handleError = {
                StatusResource.Failure(BookingStatusResourceException.DATES_UNAVAILABLE)
            }
        )

    /**
     * Callers tell this private overload apart from the public one of the same name by its two
     * extra lambda arguments. T is the body type and R the result type. The public callers pass
     * the same type for both.
     */
    private fun <T : Any, R : Any> mapToStatusResourceWithUnavailableDates(
        response: Response<T>,
        handleSuccess: (T) -> StatusResource<R>,
        handleError: () -> StatusResource<R>
    ): StatusResource<R> =
        if (response.isSuccessful) {
            // A 2xx response whose body is null skips handleSuccess and yields EMPTY_BODY instead
            // of a Success.
            response.body()?.let {
                handleSuccess(it)
            } ?: StatusResource.Failure(BookingStatusResourceException.EMPTY_BODY)
        } else if (response.code() == HTTP_CODE_DATES_UNAVAILABLE) {
            // With the standard mapper this gives BAD_REQUEST, the same as other errors. With the
            // public overload of this name it gives DATES_UNAVAILABLE.
            handleError()
        } else {
            // Any other non-2xx code, for example 400 or 500, ends here.
            StatusResource.Failure(BookingStatusResourceException.BAD_REQUEST)
        }
}
