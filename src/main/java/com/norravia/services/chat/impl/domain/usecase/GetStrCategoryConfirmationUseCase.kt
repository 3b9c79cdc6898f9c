package com.norravia.services.chat.impl.domain.usecase

import com.norravia.services.sfc.booking.featuresconfig.ServicesFeaturesConfigHelper
import javax.inject.Inject

/**
 * Whether a confirmation is worded for a short-term rental (nights) category.
 */
class GetStrCategoryConfirmationUseCase @Inject constructor(
    private val servicesFeaturesConfigHelper: ServicesFeaturesConfigHelper,
) {
    suspend operator fun invoke(categoryId: String?): Boolean =
        servicesFeaturesConfigHelper.isStrCategory(categoryId)
}
