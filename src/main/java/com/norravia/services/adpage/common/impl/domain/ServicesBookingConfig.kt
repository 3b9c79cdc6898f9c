/*
 * Bundles the dates, seeker note and guest settings for a booking; every field has a default, so
 * it builds with no arguments.
 */
package com.norravia.services.adpage.common.impl.domain

import com.norravia.services.adpage.bookingrequest.impl.domain.model.BookingGuestsConfig

data class ServicesBookingConfig(
    val itemRentalDates: ItemRentalDates = ItemRentalDates(),
    val shortTermRentalDates: ShortTermRentalDates = ShortTermRentalDates(),
    val seekerNote: String? = null,
    val bookingGuestsConfig: BookingGuestsConfig? = null
)
