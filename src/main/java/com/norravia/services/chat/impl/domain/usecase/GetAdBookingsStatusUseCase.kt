package com.norravia.services.chat.impl.domain.usecase

import com.norravia.services.common.impl.data.models.ServicesBookingsStatusResponse
import com.norravia.services.common.impl.data.repository.ServicesBookingRepository
import javax.inject.Inject

/**
 * The bookings of an ad, for one seeker when seekerUuid is given.
 */
class GetAdBookingsStatusUseCase @Inject constructor(
    private val servicesBookingRepository: ServicesBookingRepository,
) {
    suspend operator fun invoke(adId: String, seekerUuid: String?): Result<ServicesBookingsStatusResponse> =
        servicesBookingRepository.getAdBookingsStatus(adId, seekerUuid)
}
