/*
 * Holds a price as an integer amount paired with a currency string.
 */
package com.norravia.delivery.sectionflow.header

data class Price(
    val amount: Int,
    val currency: String,
)
