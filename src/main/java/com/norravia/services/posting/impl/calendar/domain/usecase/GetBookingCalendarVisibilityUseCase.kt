package com.norravia.services.posting.impl.calendar.domain.usecase

import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.services.sfc.booking.featuresconfig.ServicesFeaturesConfigHelper
import javax.inject.Inject

/**
 * Whether posting shows the booking calendar switch for a category: the availability calendar flag
 * (the same one the ad page checks) must be on and the category must offer the availability
 * calendar.
 */
class GetBookingCalendarVisibilityUseCase @Inject constructor(
    private val experimentHelper: ExperimentHelper,
    private val servicesFeaturesConfigHelper: ServicesFeaturesConfigHelper,
) {
    suspend operator fun invoke(categoryId: String?): Boolean =
        experimentHelper.isFeatureFlagEnabled("SER-525") &&
            servicesFeaturesConfigHelper.isServicesBookingAvailabilityEnabled(categoryId)
}
