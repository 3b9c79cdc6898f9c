package com.norravia.services.chat.impl.ui.bookingstatuscontent

import com.norravia.services.chat.impl.ui.ServicesBookingStatus

/**
 * What the chat banner shows for a booking: its status, its date range as text and, for a
 * request, the owner's accept and reject actions.
 */
data class ChatBookingStatusConfig(
    val servicesBookingStatus: ServicesBookingStatus,
    val bookingDate: String,
    val acceptAction: () -> Unit = {},
    val rejectAction: () -> Unit = {},
)
