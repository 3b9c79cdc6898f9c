package com.norravia.services.chat.impl.domain.model

import com.norravia.services.chat.impl.ui.ServicesBookingStatus

/**
 * A booking as the chat banner needs it: ids, status and its first and last day.
 */
data class AdBookingStatus(
    val id: String,
    val adId: String,
    val servicesBookingStatus: ServicesBookingStatus,
    val from: String,
    val to: String,
)
