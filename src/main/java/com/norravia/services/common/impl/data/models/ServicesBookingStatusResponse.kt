package com.norravia.services.common.impl.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One booking of an offer as the server reports it: item rentals give from/to, short-term rentals
 * give checkIn/checkOut (dates as the server formats them).
 */
@Serializable
data class ServicesBookingStatusResponse(
    val id: String,
    @SerialName("offerID")
    val adId: String,
    val status: String,
    val from: String? = null,
    val to: String? = null,
    val checkIn: String? = null,
    val checkOut: String? = null,
)
