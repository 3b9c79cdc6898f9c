package com.syletia.services.booking.adpage.bookingblock.impl.ui.adbookingcontent

/**
 * The ad whose calendar the owner edits, as the block screen is opened with it.
 */
data class AdBookingBlockInfo(
    val adId: String,
    val servicesBookingAvailability: Boolean,
    val isStrCategory: Boolean,
)
