package com.syletia.services.booking.adpage.bookingrequest.impl.domain.usecase

import com.norravia.services.sfc.booking.featuresconfig.ServicesFeaturesConfigHelper
import javax.inject.Inject

/**
 * Whether the ad's owner keeps an availability calendar, so seekers book against its free days.
 */
class GetServicesAdConfigStatusUseCase @Inject constructor(
    private val servicesFeaturesConfigHelper: ServicesFeaturesConfigHelper
) {
    suspend operator fun invoke(adId: String): Boolean =
        servicesFeaturesConfigHelper.getAdAvailabilityCalendar(adId)
}
