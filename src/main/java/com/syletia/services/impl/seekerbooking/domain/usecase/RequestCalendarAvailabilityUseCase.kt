/*
 * Exposes the calendar availability lookup as one suspend call that forwards the ad id and date
 * range to the seeker booking repository and returns its StatusResource unchanged.
 */
package com.syletia.services.impl.seekerbooking.domain.usecase

import com.syletia.services.impl.seekerbooking.data.models.ServicesCalendarAvailabilityResponse
import com.syletia.services.impl.seekerbooking.data.repository.SeekerBookingRepository
import com.syletia.services.impl.seekerbooking.domain.StatusResource
import javax.inject.Inject

class RequestCalendarAvailabilityUseCase @Inject constructor(
    private val seekerBookingRepository: SeekerBookingRepository
) {
    suspend operator fun invoke(
        adId: String,
        from: String,
        to: String
    ): StatusResource<ServicesCalendarAvailabilityResponse> {
        // The from and to strings are passed on without parsing or checking their order.
        return seekerBookingRepository.requestCalendarAvailability(adId, from, to)
    }
}
