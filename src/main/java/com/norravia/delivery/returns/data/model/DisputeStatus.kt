/*
 * Enumerates seven dispute states, ending with UNKNOWN; the constants carry no serial names or
 * other data.
 */
package com.norravia.delivery.returns.data.model

enum class DisputeStatus {
    WAITING_FOR_BUYER_DECISION,
    RETURN_REQUESTED,
    CLAIM_RAISED,
    PAYOUT_REQUESTED,
    REFUND_REQUESTED,
    RETURN_IN_PROGRESS,
    UNKNOWN
}
