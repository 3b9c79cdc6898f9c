/*
 * Pairs a services booking configuration with a block action, so both are passed as one request
 * value.
 */
package com.syletia.services.booking.adpage.common.impl.domain.models

import com.norravia.services.adpage.common.impl.domain.ServicesBookingConfig
import com.syletia.services.booking.adpage.bookingblock.impl.domain.model.BlockAction

data class ServicesBookingConfigRequest(
    val servicesBookingConfig: ServicesBookingConfig,
    val blockAction: BlockAction
)
