/*
 * Holds the history totals for earned points, free deliveries and donations, each starting at
 * zero.
 */
package com.norravia.loyaltyhub.impl.history

internal data class TransactionHistoryTotal(
    val earned: Int = 0,
    val freeDeliveries: Int = 0,
    val pointsUsedForFreeDeliveries: Int = 0,
    val donations: Int = 0,
    val pointsUsedForDonations: Int = 0,
)
