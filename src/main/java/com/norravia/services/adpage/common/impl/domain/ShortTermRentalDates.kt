/*
 * Pairs short-term rental check-in and check-out strings, both defaulting empty.
 */
package com.norravia.services.adpage.common.impl.domain

data class ShortTermRentalDates(
    val checkIn: String = "",
    val checkOut: String = ""
)
