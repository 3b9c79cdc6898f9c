package com.syletia.services.booking.adpage.bookingrequest.impl.ui.adbookingcontent

/**
 * The ad the booking calendar was opened for, from the ad page's arguments. adUserId, the
 * currency and the photo may be missing.
 */
data class AdBookingInfo(
    val adId: String,
    val adUserId: String?,
    val adPrice: Float,
    val adCurrencyCode: String?,
    val isBookingAvailabilityPath: Boolean,
    val isStrCategory: Boolean,
    val adPhotoUrl: String?,
    val adTitle: String,
    val adLocation: String,
)
