/*
 * Applies a block action to an ad's calendar dates by passing the action's value and the booking
 * config to the repository, returning the repository's Result unchanged.
 */
package com.syletia.services.booking.adpage.bookingblock.impl.domain.usecase

import com.norravia.services.adpage.common.impl.domain.ServicesBookingConfig
import com.norravia.services.common.impl.data.repository.ServicesBookingRepository
import com.syletia.services.booking.adpage.bookingblock.impl.domain.model.BlockAction
import javax.inject.Inject

class BlockActionServicesBookingUseCase @Inject constructor(
    private val servicesBookingRepository: ServicesBookingRepository
) {
    /**
     * Only blockAction.action reaches the repository, not the whole BlockAction; the outcome comes
     * back through the Result, so callers should check it.
     */
    suspend operator fun invoke(
        adId: String,
        blockAction: BlockAction,
        servicesBookingConfig: ServicesBookingConfig
    ): Result<Unit> = servicesBookingRepository.blockActionCalendarDates(
        adId = adId,
        blockAction = blockAction.action,
        servicesBookingConfig = servicesBookingConfig
    )

}
