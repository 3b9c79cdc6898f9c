/*
 * Converts each ServicesBookingApi response into a StatusResource. A successful response with a
 * body becomes Success, and a successful response without a body becomes an EMPTY_BODY Failure.
 * Any other response becomes a Failure chosen from its status.
 */
package com.syletia.services.impl.seekerbooking.data.repository

import com.syletia.services.impl.seekerbooking.data.ServicesBookingApi
import com.syletia.services.impl.seekerbooking.data.models.SeekerBookingRequest
import com.syletia.services.impl.seekerbooking.data.models.ServicesBookingResponse
import com.syletia.services.impl.seekerbooking.data.models.ServicesCalendarAvailabilityResponse
import com.syletia.services.impl.seekerbooking.domain.StatusFailException
import com.syletia.services.impl.seekerbooking.domain.StatusResource

import javax.inject.Inject

class SeekerBookingRepositoryImpl @Inject constructor(
    private val servicesBookingApi: ServicesBookingApi,
) : SeekerBookingRepository {

    override suspend fun requestCalendarAvailability(
        adId: String, from: String, to: String
    ) = servicesBookingApi.requestCalendarAvailability(adId, from, to).let { response ->
        when {
            // A success status with a null body yields Failure, so Success always carries non-null
            // data.
            response.isSuccessful -> response.body()?.let {
                StatusResource.Success(it)
            } ?: StatusResource.Failure(StatusFailException.EMPTY_BODY)
            else -> StatusResource.Failure(StatusFailException.BAD_REQUEST)
        }
    }

    override suspend fun requestSeekerBooking(
        adId: String,
        seekerBookingRequest: SeekerBookingRequest
    ) = servicesBookingApi.requestSeekerBooking(adId, seekerBookingRequest).let { response ->
        when {
            response.isSuccessful -> response.body()?.let {
                StatusResource.Success(it)
            } ?: StatusResource.Failure(StatusFailException.EMPTY_BODY)
            // Reached only when isSuccessful is false: a 409 maps to DATES_UNAVAILABLE, while a
            // 400 or 500 falls through to BAD_REQUEST.
            response.code() == HTTP_CODE_DATES_UNAVAILABLE -> StatusResource.Failure(
                StatusFailException.DATES_UNAVAILABLE
            )
            else -> StatusResource.Failure(StatusFailException.BAD_REQUEST)
        }
    }

    companion object{
        private const val HTTP_CODE_DATES_UNAVAILABLE = 409
    }
}
