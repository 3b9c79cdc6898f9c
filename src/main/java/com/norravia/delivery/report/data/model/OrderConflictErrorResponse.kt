/*
 * Serializable error body whose error string is matched exactly against three known codes. Each
 * flag is recomputed on every read, and a null or unknown code makes all three false.
 */
package com.norravia.delivery.report.data.model

import kotlinx.serialization.Serializable

@Serializable
data class OrderConflictErrorResponse(val error: String?) {

    val isMadePayoutError: Boolean
        get() = error == ORDER_CONFLICT_MADE_PAYOUT

    val isMadeRefundError: Boolean
        get() = error == ORDER_CONFLICT_MADE_REFUND

    val isWaitingForCS: Boolean
        get() = error == ORDER_CONFLICT_WAITING_FOR_CS

    companion object {
        private const val ORDER_CONFLICT_MADE_PAYOUT = "MADE_PAYOUT"
        private const val ORDER_CONFLICT_MADE_REFUND = "MADE_REFUND"
        private const val ORDER_CONFLICT_WAITING_FOR_CS = "WAITING_FOR_CS_ACTION"
    }
}
