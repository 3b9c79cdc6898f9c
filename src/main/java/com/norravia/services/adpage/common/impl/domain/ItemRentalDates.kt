/*
 * Pairs an item rental's from and to strings, both defaulting empty.
 */
package com.norravia.services.adpage.common.impl.domain

data class ItemRentalDates(
    val from: String = "",
    val to: String = ""
)
