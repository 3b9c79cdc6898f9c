package com.norravia.services.adpage.common.impl.data.model

import kotlinx.serialization.Serializable

/**
 * Body of a booking or calendar block request; only the part that fits the offer's kind carries
 * dates, the other keeps empty strings.
 */
@Serializable
data class ServicesBookingRequest(
    val itemRental: ItemRental,
    val shortTermRental: ShortTermRental,
    val seekerNote: String? = null,
    val guests: BookingGuestsRequest? = null,
)
