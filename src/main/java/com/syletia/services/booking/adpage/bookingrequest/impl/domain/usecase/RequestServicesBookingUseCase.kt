package com.syletia.services.booking.adpage.bookingrequest.impl.domain.usecase

import com.norravia.services.adpage.common.impl.domain.ServicesBookingConfig
import com.norravia.services.common.impl.data.models.ServicesBookingResponse
import com.norravia.services.common.impl.data.repository.ServicesBookingRepository
import javax.inject.Inject

/**
 * Sends the seeker's booking request for the ad; a failure comes back inside the Result (a
 * BookingStatusException naming the backend's status).
 */
class RequestServicesBookingUseCase @Inject constructor(
    private val servicesBookingRepository: ServicesBookingRepository
) {
    suspend operator fun invoke(
        adId: String,
        servicesBookingConfig: ServicesBookingConfig
    ): Result<ServicesBookingResponse> = servicesBookingRepository.requestSeekerBooking(
        adId = adId,
        servicesBookingConfig = servicesBookingConfig
    )
}
