/*
 * Holds the nullable error code from an order-conflict response and classifies it by exact,
 * case-sensitive string match against three known codes. A null or unrecognised code makes every
 * check return false.
 */
package com.norravia.delivery.pl.impl.data.remote

import kotlinx.serialization.Serializable

@Serializable
internal data class OrderConflictErrorResponse(
    val error: String?
) {
    fun isMadePayoutError(): Boolean = error == ORDER_CONFLICT_MADE_PAYOUT
    fun isMadeRefundError(): Boolean = error == ORDER_CONFLICT_MADE_REFUND
    fun isWaitingForCS(): Boolean = error == ORDER_CONFLICT_WAITING_FOR_CS
    
    companion object {
        private const val ORDER_CONFLICT_WAITING_FOR_CS = "WAITING_FOR_CS_ACTION"
        private const val ORDER_CONFLICT_MADE_PAYOUT = "MADE_PAYOUT"
        private const val ORDER_CONFLICT_MADE_REFUND = "MADE_REFUND"
    }
}
