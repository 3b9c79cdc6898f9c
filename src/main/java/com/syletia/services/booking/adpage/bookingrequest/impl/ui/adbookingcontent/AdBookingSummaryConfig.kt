package com.syletia.services.booking.adpage.bookingrequest.impl.ui.adbookingcontent

import com.syletia.services.booking.adpage.bookingrequest.impl.ui.actions.ServicesBookingActions

/**
 * What the booking summary shows: the ad, the picked dates in backend form (yyyy-MM-dd), the
 * seeker's note, and the screen's actions.
 */
data class AdBookingSummaryConfig(
    val adBookingInfo: AdBookingInfo,
    val startDate: String,
    val endDate: String,
    val seekerNote: String,
    val servicesBookingActions: ServicesBookingActions,
)
