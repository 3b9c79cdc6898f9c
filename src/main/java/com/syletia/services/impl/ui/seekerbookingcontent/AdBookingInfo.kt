/*
 * Immutable holder for an ad's ids, price, optional currency and booking-path flag.
 */
package com.syletia.services.impl.ui.seekerbookingcontent

data class AdBookingInfo(
    val adId: String,
    val adUserId: String?,
    val adPrice: Float,
    val adCurrency: String?,
    val isBookingAvailabilityPath: Boolean
)
