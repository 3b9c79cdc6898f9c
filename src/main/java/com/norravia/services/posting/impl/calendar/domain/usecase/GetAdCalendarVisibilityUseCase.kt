package com.norravia.services.posting.impl.calendar.domain.usecase

import com.norravia.services.sfc.booking.featuresconfig.ServicesFeaturesConfigHelper
import javax.inject.Inject

/**
 * The saved switch state of an ad's booking calendar (on unless its preferences say off).
 */
class GetAdCalendarVisibilityUseCase @Inject constructor(
    private val servicesFeaturesConfigHelper: ServicesFeaturesConfigHelper,
) {
    suspend operator fun invoke(adId: String): Boolean =
        servicesFeaturesConfigHelper.isAdCalendarEnabled(adId)
}
