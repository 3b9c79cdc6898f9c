/*
 * Fetches calendar availability for one ad over a date range by forwarding its arguments to the
 * booking repository.
 */
package com.syletia.services.booking.adpage.common.impl.domain.usecase

import com.norravia.services.common.impl.data.models.ServicesCalendarAvailabilityResponse
import com.norravia.services.common.impl.data.repository.ServicesBookingRepository
import javax.inject.Inject
import kotlin.Result

class RequestCalendarAvailabilityUseCase @Inject constructor(
    private val servicesBookingRepository: ServicesBookingRepository
) {
    /**
     * The from and to strings are passed on unchanged, and the repository's Result is returned as
     * is.
     */
    suspend operator fun invoke(
        adId: String,
        from: String,
        to: String
    ): Result<ServicesCalendarAvailabilityResponse> = servicesBookingRepository.requestCalendarAvailability(
        adId = adId,
        from = from,
        to = to
    )

}
