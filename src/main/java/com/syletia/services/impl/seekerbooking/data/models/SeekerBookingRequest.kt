package com.syletia.services.impl.seekerbooking.data.models

import kotlinx.serialization.Serializable

/**
 * Body of a seeker's booking request: the rental dates and the seeker's note.
 */
@Serializable
data class SeekerBookingRequest(
    val itemRental: ItemRental,
    val seekerNote: String = "",
)
