/*
 * Models booking data for the ad page as either an empty marker or a bundle of the current ad,
 * booking flags and tracking parameters.
 */
package com.syletia.services.booking.adpage.model

import com.norravia.common.data.openapi.Ad

sealed class BookingDataOptions {
    data object BookingNoData : BookingDataOptions()

    data class BookingData(
        val currentAd: Ad,
        val isBookingBlockFlow: Boolean,
        val isBookingAvailabilityPath: Boolean,
        val isStrCategory: Boolean,
        val adPageTrackingParameters: Map<String, Any?>,
    ) : BookingDataOptions()
}
