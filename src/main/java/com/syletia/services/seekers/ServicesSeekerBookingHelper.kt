package com.syletia.services.seekers

import androidx.compose.runtime.Composable

/**
 * The seeker's side of booking on an ad page: whether the booking section shows, whether the ad
 * takes its dates from the availability calendar, and the section itself.
 */
interface ServicesSeekerBookingHelper {

    @Composable
    fun GetAdBookingView(
        onBookingStartClick: () -> Unit,
        onBookingHelpClick: (Int) -> Unit
    )

    fun isBookingAvailabilityPath(adParamsValue: Map<String, Any>?): Boolean

    fun shouldShowSeekerBooking(adUserId: String?, categoryId: String?): Boolean
}
