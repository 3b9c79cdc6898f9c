package com.norravia.services.adpage.bookingrequest.impl.domain.model

/**
 * Guests chosen for a short-term rental booking.
 */
data class BookingGuestsConfig(
    val adults: Int,
    val children: Int,
    val infants: Int,
)
