/*
 * Serializable availability payload holding three string lists: fully booked, check-in and
 * check-out entries.
 */
package com.syletia.services.impl.seekerbooking.data.models

import kotlinx.serialization.Serializable

@Serializable
data class CalendarAvailability(
    val fullyBooked: List<String>,
    val checkIns: List<String>,
    val checkOuts: List<String>
)
