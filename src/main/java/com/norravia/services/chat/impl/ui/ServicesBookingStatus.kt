package com.norravia.services.chat.impl.ui

/**
 * The states a booking banner shows in chat: a request the owner can still accept or reject, and
 * its two outcomes.
 */
enum class ServicesBookingStatus {
    REQUESTED, CONFIRMED, REJECTED
}
