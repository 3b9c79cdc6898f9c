package com.norravia.services.chat.impl.domain.usecase

import com.norravia.services.common.impl.data.repository.ServicesBookingRepository
import javax.inject.Inject

/**
 * Sends the owner's answer ("confirmation" or "rejection") for a booking.
 */
class SendAdBookingStatusUpdateUseCase @Inject constructor(
    private val servicesBookingRepository: ServicesBookingRepository,
) {
    suspend operator fun invoke(bookingId: String, action: String): Result<Unit> =
        servicesBookingRepository.sendAdBookingStatusUpdate(bookingId, action)
}
