/*
 * Tells whether a category id, which may be null, is an Str category, by returning the features
 * config helper's answer unchanged.
 */
package com.syletia.services.booking.adpage.common.impl.domain.usecase

import com.norravia.services.sfc.booking.featuresconfig.ServicesFeaturesConfigHelper
import javax.inject.Inject

class GetBookingCalendarStrCategoryStatusUseCase @Inject constructor(
    private val servicesFeaturesConfigHelper: ServicesFeaturesConfigHelper
) {
    suspend operator fun invoke(categoryId: String?): Boolean {
        return servicesFeaturesConfigHelper.isStrCategory(categoryId)
    }
}
