/*
 * Exposes booking submission as one suspend call that passes the ad id and request body straight
 * to the seeker booking repository and returns its StatusResource result as is.
 */
package com.syletia.services.impl.seekerbooking.domain.usecase

import com.syletia.services.impl.seekerbooking.data.models.SeekerBookingRequest
import com.syletia.services.impl.seekerbooking.data.models.ServicesBookingResponse
import com.syletia.services.impl.seekerbooking.data.repository.SeekerBookingRepository
import com.syletia.services.impl.seekerbooking.domain.StatusResource
import javax.inject.Inject

class RequestSeekerBookingUseCase @Inject constructor(
    private val seekerBookingRepository: SeekerBookingRepository
) {
    /**
     * As an operator invoke, callers run the use case as useCase(adId, request).
     */
    suspend operator fun invoke(
        adId: String,
        seekerBookingRequest: SeekerBookingRequest
    ): StatusResource<ServicesBookingResponse> {
        return seekerBookingRepository.requestSeekerBooking(adId, seekerBookingRequest)
    }
}
